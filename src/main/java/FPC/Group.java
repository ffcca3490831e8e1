/*
 * Holds a list of players and a mode that decide whether tab completion for a tagged command entry
 * offers these players or every other online player; without arguments a group starts empty and
 * inclusive.
 */
package FPC;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Group
{
	public List<Player> players;
	public GroupMode mode;
	
	public Group(List<Player> players, GroupMode mode)
	{
		this.players = players;
		this.mode = mode;
	}
	
	public Group(List<Player> players)
	{
		this.players = players;
		mode = GroupMode.INCLUSIVE;
	}
	
	public Group(GroupMode mode)
	{
		players = new ArrayList<>();
		this.mode = mode;
	}
	
	public Group()
	{
		players = new ArrayList<>();
		mode = GroupMode.INCLUSIVE;
	}
}
