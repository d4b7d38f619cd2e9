/*
 * Plugin entry point: on enable it registers itself and five listeners, writes the default config,
 * loads spawn.yml and picks a title sender for the server version, disabling the plugin if none
 * matches. Static sets and a reply map are shared state read by the chat filter and the messaging
 * commands, and other classes can reach them too. onCommand serves the hub+ help, setlobby and
 * lobby backed by spawn.yml, and private messages with replies. Joining players get a title and a
 * tab header and footer through the chosen sender.
 */
package BelnoVia.Main;

import Menu.Interact;
import Menu.NavInv;

import Title.Title1_7_R4;
import Title.Title1_8_R3;

import TitleApi.Title;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Assigned by setupTitle; stays null on unsupported versions, which is also when the plugin
	 * disables itself.
	 */
	private Title title;

	/**
	 * Turns "&" color codes into section-sign codes, e.g. "&c" becomes "§c".
	 */
	private String Color(String input) {
		return ChatColor.translateAlternateColorCodes('&', input);
	}
	/**
	 * Collects the words of a reply and is cleared to "" after a reply is sent.
	 */
	String message="";
	/**
	 * Loaded from sfile by setup and reloadSPawn; holds the lobby keys written by setlobby.
	 */
	FileConfiguration spawn;
	File sfile;

   /**
    * Players in disablemsg can neither send nor receive msg or reply messages.
    */
   public static HashSet<Player> disablemsg = new HashSet <Player>();
   /**
    * Read by ChatManager to drop these players from chat recipients.
    */
   public static HashSet<Player> disableChat = new HashSet <Player>();
   public static HashSet<Player> hide = new HashSet <Player>();
   /**
    * Maps a player name to the name of the player they last exchanged a private message with.
    */
   public static HashMap<String, String> reply = new HashMap<String, String>();





	/**
	 * Each listener gets this plugin so it can read the config.
	 */
	public void registerListeners(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new LaunchPad(this), this);
		pm.registerEvents(new Interact(this), this);
		pm.registerEvents(new Utils(this), this);
		pm.registerEvents(new NavInv(this), this);
	}

	private PluginManager pm;
	private static Main instance;
	public static Main getInstance() {
		return instance;
	}

	/**
	 * Creates an empty spawn.yml in the data folder when absent; a failed creation is only logged,
	 * and loading goes ahead anyway.
	 */
	public void setup(Plugin p) {
		this.sfile = new File(p.getDataFolder(), "spawn.yml");
		if (!this.sfile.exists()) {
			try {
				this.sfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create spawn.yml!");
			}
		}
		this.spawn = YamlConfiguration.loadConfiguration(this.sfile);
	}

	public FileConfiguration getSpawn() {
		return this.spawn;
	}
	public void saveSpawn() {
		try {
			this.spawn.save(this.sfile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save spawn.yml");
		}
	}

	/**
	 * Rereads spawn.yml from disk, dropping any in-memory changes not yet saved.
	 */
	public void reloadSPawn() {
		this.spawn = YamlConfiguration.loadConfiguration(this.sfile);
	}

	/**
	 * saveDefaultConfig makes the data folder before the spawn file is loaded. Title support is
	 * checked last, and the plugin disables itself when that check fails.
	 */
	public void onEnable() {
		// Set first so getInstance works for listeners created during registration.
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);
		registerListeners();
		saveDefaultConfig();
		setup(this);
		if (setupTitle()) {
			Bukkit.getPluginManager().registerEvents(this, this);

			getLogger().info("Hub+ setup was successful!");
			getLogger().info("The plugin setup process is complete!");
		} else {
			getLogger().severe("Failed to setup Hub+!");
			getLogger().severe("Your server version is not compatible with this plugin!");
			Bukkit.getPluginManager().disablePlugin(this);
		}
	}



	private boolean setupTitle() {
		String version;
		try {
			// Takes the fourth dotted segment of the server class package, e.g.
			// "org.bukkit.craftbukkit.v1_8_R3" yields "v1_8_R3"; a package with fewer than four
			// segments throws and counts as unsupported.
			version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) {
			return false;
		}
		getLogger().info("Your server is running version " + version);
		// Only these two versions get a sender; any other leaves title null and makes this return
		// false.
		if (version.equals("v1_8_R3")) {
			title = new Title1_8_R3();
		} else if (version.equals("v1_7_R4")) {
			title = new Title1_7_R4();
		}

		if (title != null) {
			return true;
		} else {
			return false;
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(getConfig().getBoolean("enable-title")) {
			title.Send(getConfig().getString("Title").replace("&", "§").replace("{player}", p.getDisplayName()), 
					   getConfig().getString("SubTitle").replace("&", "§").replace("{player}", p.getDisplayName()),
					   getConfig().getInt("fadeIn"),
					   getConfig().getInt("stay"),
					   getConfig().getInt("fadeOut"), 
					   p);
		}
		if (getConfig().getBoolean("enable-headerNfooter")) {
			title.SendHeaderAndFooter(p, 
									getConfig().getString("header").replace("&", "§").replace("{player}", p.getDisplayName()),
									getConfig().getString("footer").replace("&", "§").replace("{player}", p.getDisplayName()));
		}
	}


	/**
	 * Players in disableChat are removed from the recipients. Every other player is added back to
	 * the recipients.
	 */
	@EventHandler
    public void ChatManager(AsyncPlayerChatEvent e) {

       
            for(Player players : Bukkit.getOnlinePlayers()) {
                if(disableChat.contains(players)) {
                    e.getRecipients().remove(players);
                } else if(!disableChat.contains(players)) {
                    e.getRecipients().add(players);
                }
            }
      
    }
   
    /**
     * Static form of Color for callers without a Main instance.
     */
    public static String translateColorCodes(String input){
        return ChatColor.translateAlternateColorCodes('&', input);
    }

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		/*---------------------------------------------------[ HUB+ START ]----------------------------------------------------------*/
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		// One argument other than commands/cmds, or three or more arguments, sends nothing; no
		// return here, so control falls to the later name checks and ends at the final return
		// true.
		if(cmd.getName().equalsIgnoreCase("hub+")) {
			if(args.length == 0) {
				p.sendMessage("§f§l(!) §cTry to use §b/hub+ commands/cmds.");
			} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("commands") || args[0].equalsIgnoreCase("cmds")) {
					p.sendMessage("§a§m========================================");
					p.sendMessage("§e§l(!) §c/setlobby §f[sets the lobby location]");
					p.sendMessage("§e§l(!) §c/lobby §f[teleports you to the lobby]");
					p.sendMessage("§e§l(!) §c/msg §f[player] [message]");
					p.sendMessage("§e§l(!) §c/m §f[player] [message]");
					p.sendMessage("§e§l(!) §c/pm §f[player] [message]");
					p.sendMessage("§e§l(!) §c/tell §f[player] [message]");
					p.sendMessage("§e§l(!) §c/t §f[player] [message]");
					p.sendMessage("§e§l(!) §c/whisper §f[player] [message]");
					p.sendMessage("§e§l(!) §c/w §f[player] [message]");
					p.sendMessage("§e§l(!) §c/reply §f[message]");
					p.sendMessage("§e§l(!) §c/r §f[message]");
					p.sendMessage("§a§m========================================");
				}
			} else if (args.length == 2) {
				p.sendMessage("§f§l(!) §cTo many arguments, try to use §b/hub+ commands/cmds");
			}
		}
		/*---------------------------------------------------[ HUB+ END ]----------------------------------------------------------*/

		/*---------------------------------------------------[ SETLOBBY START ]----------------------------------------------------------*/
		if(cmd.getName().equalsIgnoreCase("setLobby") && p.hasPermission("Hub.staff")) {
			getSpawn().set("lobby-world", p.getLocation().getWorld().getName());
            getSpawn().set("lobby-x", p.getLocation().getX());
            getSpawn().set("lobby-y", p.getLocation().getY());
            getSpawn().set("lobby-z", p.getLocation().getZ());
            getSpawn().set("lobby-yaw", p.getLocation().getYaw());
            getSpawn().set("lobby-pitch", p.getLocation().getPitch());
			p.sendMessage(Color("&c&l(!) &7The lobby has been set"));
			saveSpawn();
			reloadSPawn();
			// Returning false makes Bukkit also send the command's usage text from plugin.yml.
			return false;
		}

		if(cmd.getName().equalsIgnoreCase("lobby")) {
			// A missing lobby-world key means setlobby has never run.
			if (getSpawn().getString("lobby-world") == null) {
				p.sendMessage(Color("&c&l(!) &7The lobby has not been set"));
				return true;
			}
			World   world = Bukkit.getWorld(getSpawn().getString("lobby-world"));
            Location hub = new Location(world, getSpawn().getDouble("lobby-x"), getSpawn().getDouble("lobby-y"), getSpawn().getDouble("lobby-z"));
            // Yaw and pitch come back from YAML as doubles and are cast back to floats.
            hub.setYaw((float) getSpawn().getDouble("lobby-yaw"));
            hub.setPitch((float) getSpawn().getDouble("lobby-pitch"));
            p.teleport(hub);
			return false;
		}
		/*---------------------------------------------------[ SETLOBBY END ]----------------------------------------------------------*/
		/*---------------------------------------------------[ MESSAGE START ]----------------------------------------------------------*/
		Player targetplayer;
		// Seven aliases share one handler: args[0] is the target, the rest is the message.
		if(cmd.getName().equalsIgnoreCase("m")
		|| cmd.getName().equalsIgnoreCase("msg") 
		|| cmd.getName().equalsIgnoreCase("pm")
		|| cmd.getName().equalsIgnoreCase("t")
		|| cmd.getName().equalsIgnoreCase("tell")
		|| cmd.getName().equalsIgnoreCase("w")
		|| cmd.getName().equalsIgnoreCase("whisper")) {
			if(sender instanceof Player) {
				if (args.length == 0) {
					p.sendMessage(getConfig().getString("message-usage").replace("&", "§"));
				}else if(args.length == 1) {
					p.sendMessage(getConfig().getString("message-add").replace("&", "§"));
				} else if(args.length > 1) {
					StringBuilder words = new StringBuilder();
					// Every word gets a trailing space, so "/msg Bob hi there" yields "hi there ".
					for(int i = 1; i < args.length; i++){
						words.append(args[i]+" ");
					}
					targetplayer = Bukkit.getServer().getPlayer(args[0]);
					// Checked before the online check, so an offline target's name falls back to
					// args[0] in the text.
					if(disablemsg.contains(sender) || disablemsg.contains(targetplayer)) {
						sender.sendMessage(getConfig().getString("player-disabled-message").replace("&", "§").replace("%target%", targetplayer != null ? targetplayer.getName() : args[0]));
					}else {
						if(targetplayer != null) {
							sender.sendMessage(getConfig().getString("message-to-sender").replace("&", "§").replace("%sender%", sender.getName()).replace("%target%", targetplayer.getName()).replace("%message%", words.toString()));
							targetplayer.sendMessage(getConfig().getString("message-to-target").replace("&", "§").replace("%sender%", sender.getName()).replace("%target%", targetplayer.getName()).replace("%message%", words.toString()));
							// Both directions are stored so either side can use reply next.
							reply.put(sender.getName(), targetplayer.getName());
							reply.put(targetplayer.getName(), sender.getName());
							return false;
						}else if(targetplayer ==null ) {
							p.sendMessage(getConfig().getString("message-not-online").replace("&", "§"));
						}	
					}
				}
			
			}	
		}

		if(cmd.getName().equalsIgnoreCase("r") || cmd.getName().equalsIgnoreCase("reply")) {
			if(args.length >= 1) {
            if(reply.containsKey(p.getName())){
              Player target = Bukkit.getServer().getPlayer(reply.get(p.getName()));
              if(target != null && (disablemsg.contains(p) || disablemsg.contains(target))) {
                p.sendMessage(getConfig().getString("player-disabled-message").replace("&", "§").replace("%target%", target.getName()));
              }else if(target != null) {
                // Unlike msg, every argument is message text, so "/r ok thanks" sends "ok thanks
                // ".
                for(int i = 0; i < args.length; i++){
                    message += args[i] + " ";
                }
                target.sendMessage(getConfig().getString("message-to-target").replace("&", "§").replace("%sender%", p.getName()).replace("%target%", target.getName()).replace("%message%", message));
                p.sendMessage(getConfig().getString("message-to-sender").replace("&", "§").replace("%sender%", p.getName()).replace("%target%", target.getName()).replace("%message%", message));
                // Only the sender's entry is removed; the target can still reply, but the sender
                // needs a fresh msg or an incoming message before replying again.
                reply.remove(p.getName());
                message = "";
                return true;
              }else{
                // An offline partner's entry is dropped, so a later reply reports
                // nothing-to-reply.
                reply.remove(p.getName());
                p.sendMessage(getConfig().getString("message-not-online").replace("&", "§"));     
              }
              
            }else{
                p.sendMessage(getConfig().getString("nothing-to-reply").replace("&", "§"));   
            }
          }else{
            p.sendMessage(getConfig().getString("reply-usage").replace("&", "§"));         
          }
        }
		// Reached by any command name not matched above and by message paths that do not return
		// early.
		return true;
		/*---------------------------------------------------[ MESSAGE END ]----------------------------------------------------------*/
	}
	
	
}
