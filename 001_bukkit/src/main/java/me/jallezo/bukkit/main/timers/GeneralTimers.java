package me.jallezo.bukkit.main.timers;

public class GeneralTimers {

    //The purpose of this class is to start all the included timers.
    
    public void startall() {
        // Each call creates and starts a new Manatimer; none is kept.
        Manatimer manatimer = new Manatimer();
        manatimer.start();
    }
    
}
