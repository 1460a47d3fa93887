/*
 * Starts gates from redstone. On each block physics event whose block is powered, the block and
 * its six face neighbours are checked for a sign, and each sign with [Gate] on its first line
 * triggers Open.move with the second line as the gate name and the sign's location. Several
 * matching signs around one block each start their own move. Any later physics event on a
 * still-powered block triggers again, so only the status check in Open keeps a gate from
 * restarting mid-run, and an event after a run ends starts the opposite run.
 */
package me.jallezo.bukkit.Gates;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;

public class RedstoneListener implements Listener {


	@EventHandler
	public void onRedStone(BlockPhysicsEvent e) {
		// Events cancelled by another listener are ignored.
		if (e.isCancelled()){
			return;
		}
	
		 
		  

		  // isBlockPowered reports direct power only, so a block that is only indirectly powered
		  // starts nothing.
		  if (e.getBlock().isBlockPowered()) {
		    
		    // the powered block itself and its six neighbours are checked for gate signs
		    Location loc1 = e.getBlock().getLocation().clone();
		    Location loc2 = e.getBlock().getLocation().clone();
		    Location loc3 = e.getBlock().getLocation().clone();
		    Location loc4 = e.getBlock().getLocation().clone();
		    Location loc5 = e.getBlock().getLocation().clone();
		    Location loc6 = e.getBlock().getLocation().clone();
		    Location loc7 = e.getBlock().getLocation().clone();
		    
		    // Each clone is moved one block along one axis, which leaves the event block's own
		    // location unchanged.
		    loc2.setX(loc2.getX() - 1.0D);
		    loc3.setX(loc3.getX() + 1.0D);
		    loc4.setY(loc4.getY() - 1.0D);
		    loc5.setY(loc5.getY() + 1.0D);
		    loc6.setZ(loc6.getZ() - 1.0D);
		    loc7.setZ(loc7.getZ() + 1.0D);
		    

		    Material m1 = loc1.getBlock().getType();
		    Material m2 = loc2.getBlock().getType();
		    Material m3 = loc3.getBlock().getType();
		    Material m4 = loc4.getBlock().getType();
		    Material m5 = loc5.getBlock().getType();
		    Material m6 = loc6.getBlock().getType();
		    Material m7 = loc7.getBlock().getType();
		    
		    
		    
		      

		 // The three sign materials cover standing and wall signs; the cast below relies on the
		 // block state being a Sign.
		 if ((m1 == Material.SIGN) || ( (m1 == Material.WALL_SIGN) || ( (m1 == Material.SIGN_POST))))
		         {
			        	 Sign s =  (Sign)loc1.getBlock().getState();
			        	 
			        	 // Case is ignored, so [gate] also matches; the second line must equal the
			        	 // gate's file name.
			        	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
		    		    	Open open=new Open();
		    		    	// The sign's location object is handed over, and Open overwrites it
		    		    	// block by block.
		    		    	open.move(s.getLine(1), loc1);
		    		    }
		         } 
		 
		 
		 
		 
		 if ((m2 == Material.SIGN) || ( (m2 == Material.WALL_SIGN) || ( (m2 == Material.SIGN_POST))))
	         {
			        	 Sign s =  (Sign)loc2.getBlock().getState();
			        	 
			        	 
	
		    		    	 // The same check for the neighbour on the negative x side.
		    		    	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
			    		    	Open open=new Open();
			    		    	open.move(s.getLine(1), loc2);
			    		    }
		         }
		         
		 if ((m3 == Material.SIGN) || ( (m3 == Material.WALL_SIGN) || ( (m3 == Material.SIGN_POST))))
	         {
			        	 Sign s =  (Sign)loc3.getBlock().getState();
			        	 
		    		    	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
			    		    	Open open=new Open();
			    		    	open.move(s.getLine(1), loc3);
			    		    }
		         }
		         
		 if ((m4 == Material.SIGN) || ( (m4 == Material.WALL_SIGN) || ( (m4 == Material.SIGN_POST))))
	         {
			        	 Sign s =  (Sign)loc4.getBlock().getState();
			        	 
			        	 
			        	 
			        	 
		    		    	 // The block below is checked the same way, so a sign under a button
		    		    	 // is found when the button's block is powered.
		    		    	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
			        			 Open open=new Open();
			        			 open.move(s.getLine(1), loc4);
			        		 }
		         }
			        	 
	     if ((m5 == Material.SIGN) || ( (m5 == Material.WALL_SIGN) || (
	    		 (m5 == Material.SIGN_POST))))
		         {
			        	 Sign s =  (Sign)loc5.getBlock().getState();
			        	 
			        	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
	    		    		
	    		    		Open open=new Open();
	    		    		open.move(s.getLine(1), loc5);
	    		    	}
			        	
		         }
			        	        	
		 if ((m6 == Material.SIGN) || ( (m6 == Material.WALL_SIGN) || ( (m6 == Material.SIGN_POST))))
	         {
			        	 Sign s =  (Sign)loc6.getBlock().getState();
			        	 
		    		    	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
			        			 Open open=new Open();
			        			 open.move(s.getLine(1), loc6);
			        		 }
		         }
			        	      
		 // The last neighbour; signs on several sides each start a separate move, one after
		 // another.
		 if ((m7 == Material.SIGN) || ( (m7 == Material.WALL_SIGN) || ( (m7 == Material.SIGN_POST))))
	         {
			        	 Sign s =  (Sign)loc7.getBlock().getState();
			        	 
			        	 
			        	 
			        	 
		    		    	 if(s.getLine(0).equalsIgnoreCase("[Gate]")){
			        			 Open open=new Open();
			        			 open.move(s.getLine(1), loc7);
			        		 }
		         }
		  
		  }
		  
		 
		 
			  
			  
	}
}
