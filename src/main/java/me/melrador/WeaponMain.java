/*
 * A Bukkit plugin that turns five hoe types into weapons and gives each one a matching ammo item.
 * On enable it makes sure a config file exists and builds the named weapon and ammo stacks. It
 * then reads reload, damage and explosion settings into fields and starts two tasks that run every
 * tick. A weapon's first lore line holds a reload counter, which initalize sets to 0 and the first
 * task lowers by one per tick. The second task keeps players in isScope slowed and explodes TNT
 * named "rpg_shell" in the configured world once it lands. The /wpinv command opens a nine-slot
 * inventory holding the chosen weapon and its ammo, gated by permissions.
 */
package me.melrador;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class WeaponMain extends JavaPlugin {

	/**
	 * Static item templates shared by the whole plugin. They start as bare stacks with no name or
	 * lore until initalize gives them their display names and lore; getItem then adds them to
	 * inventories.
	 */
	public static ItemStack rpg = new ItemStack(Material.IRON_HOE, 1);
	public static ItemStack rpgAmmo = new ItemStack(Material.IRON_INGOT);

	public static ItemStack sniper = new ItemStack(Material.DIAMOND_HOE, 1);
	public static ItemStack sniperAmmo = new ItemStack(Material.DIAMOND);

	public static ItemStack hypercannon = new ItemStack(Material.GOLD_HOE, 1);
	public static ItemStack hypercannonAmmo = new ItemStack(Material.GOLD_INGOT);

	public static ItemStack multishot = new ItemStack(Material.STONE_HOE, 1);
	public static ItemStack multishotAmmo = new ItemStack(Material.COBBLESTONE);

	public static ItemStack laserpistol = new ItemStack(Material.WOOD_HOE, 1);
	public static ItemStack laserpistolAmmo = new ItemStack(Material.REDSTONE);

	/**
	 * Each player in this list gets slowness from the second repeating task on every tick for as
	 * long as they stay listed.
	 */
	public static ArrayList<Player> isScope = new ArrayList<>();
	/**
	 * Each weapon's serial is its second lore line, and each ammo's serial is its only lore line.
	 * Every item type has its own string, so two stacks of the same material carry different lore.
	 */
	public static final String RPG_SERIAL="572746231", BULLET_SERIAL="692848384";
	public static final String SNIPER_SERIAL="583749284", SNIPER_BULLET_SERIAL="492405983";
	public static final String HYPERCANNON_SERIAL="683947384", HYPERCANNON_BULLET_SERIAL="579287387";
	public static final String MULTI_SERIAL="582737385", MULTI_BULLET_SERIAL="598374932";
	public static final String LASER_SERIAL="459802894", LASER_BULLET_SERIAL="482847398";

	/**
	 * Keys that onCommand passes to getItem, which compares them with equals to choose the weapon
	 * and ammo to add.
	 */
	public static final String INVCONFIG_SC="sonic_cannon";
	public static final String INVCONFIG_SS="sniper";
	public static final String INVCONFIG_HC="hypercannon";
	public static final String INVCONFIG_MTG="multigun";
	public static final String INVCONFIG_LP="laserpistol";

	public static final Vector ZERO_VELOCITY = new Vector(0.00, 0.00, 0.00);

	/**
	 * Read from settings.world in onEnable. The shell task looks this world up by name on every
	 * tick.
	 */
	public static String world_name;

	/**
	 * Reload values read from the config, all forced to 0 when ignoreReload is set. Until onEnable
	 * assigns them they hold Java defaults (0, 0.0, false).
	 */
	public int rpgRld, sniperRld, sgRld, lpRld;
	public double hcDmg, sniperDmg, sgDmg, lpDmg;

	/**
	 * rpgExplosionSize, rpgExplosionFire and rpgExplosionDamage are passed straight to
	 * createExplosion when a shell lands.
	 */
	public boolean applyArmourForDamageCalculation, showPIEExceptions, ignoreReload, creativePlayersUnharmed, rpgExplosionDamage, rpgExplosionFire;
	public float rpgExplosionSize;

	/**
	 * /wpinv allows a weapon if the player holds its own node or mweapons.all. Hypercannon is
	 * gated by mweapons.machinegun and multishot by mweapons.shotgun.
	 */
	public Permission rpgPerm=new Permission("mweapons.rpg"),sniperPerm=new Permission("mweapons.sniper"),hcPerm=new Permission("mweapons.machinegun"),mgPerm=new Permission("mweapons.shotgun"),lpPerm=new Permission("mweapons.laserpistol"),allGunPerm=new Permission("mweapons.all");

	@Override
	public void onEnable(){
		// The listener is created before any config value below is loaded, so during construction
		// the fields above still hold their defaults.
		new PlayerListener(this);
		// Logs the explosion size as the config reads at this point, before the existence check
		// and the copyDefaults save at the end.
		getLogger().info("ExampleValue (ExplosionSize): " + getConfig().getDouble("settings.rpgExplosionSize"));
		// exists resolves the name inside the plugin's data folder. When the file is missing, the
		// bundled config.yml is written there.
		if(!exists("config.yml")) { //verify existance of config.yml
			this.saveDefaultConfig();    //generate config on startup if not available
			this.saveConfig();   //save it to the disk
			getLogger().warning(ChatColor.RED+"Config Does not exist, building with default config"); //alert console
		}
		// Must run before the tasks are scheduled and before any command, so the template stacks
		// already carry the names and lore they are built with and counted down by.
		initalize();
		getLogger().info("---------Config Parameters---------");
		world_name=getConfig().getString("settings.world");
		getLogger().info("World: " + world_name);
		getLogger().info("-<Reload>-");
		rpgRld=getConfig().getInt("reload.RPGReload");
		getLogger().info("RPGReload: " + rpgRld);
		sniperRld=getConfig().getInt("reload.sniperReload");
		getLogger().info("sniperReload: " + sniperRld);
		sgRld=getConfig().getInt("reload.shotgunReload");
		getLogger().info("shotgunReload: " + sgRld);
		lpRld=getConfig().getInt("reload.laserpistolReload");
		getLogger().info("laserpistolReload: " + lpRld);
		getLogger().info("");
		getLogger().info("-<Damage>-");
		sniperDmg=getConfig().getDouble("damage.sniperDmg");
		getLogger().info("sniperDmg: " + sniperDmg);
		hcDmg=getConfig().getDouble("damage.machinegunDmg");
		getLogger().info("machinegunDmg: " + hcDmg);
		sgDmg=getConfig().getDouble("damage.shotgunDmg");
		getLogger().info("shotgunDmg: " + sgDmg);
		lpDmg=getConfig().getDouble("damage.laserpistolDmg");
		getLogger().info("laserpistolDmg: " + lpDmg);
		getLogger().info("");
		getLogger().info("-<Other Settings>-");
		applyArmourForDamageCalculation=getConfig().getBoolean("settings.applyArmourForGunDamageCalculation");
		getLogger().info("applyArmourForGunDamageCalculation: " + String.valueOf(applyArmourForDamageCalculation));
		showPIEExceptions=getConfig().getBoolean("settings.showPlayerInteractEventExceptions");
		getLogger().info("showPIEExceptions: " + String.valueOf(showPIEExceptions));
		ignoreReload=getConfig().getBoolean("settings.ignoreReload");
		getLogger().info("ignoreReload: " + String.valueOf(ignoreReload));
		creativePlayersUnharmed=getConfig().getBoolean("settings.creativePlayersUnharmed");
		getLogger().info("creativePlayersUnharmed: " + String.valueOf(creativePlayersUnharmed));
		rpgExplosionDamage=getConfig().getBoolean("settings.rpgExplosionDamage");
		getLogger().info("rpgExplosionDamage (block): " + String.valueOf(rpgExplosionDamage));
		// The config gives a double; it is cast to float because createExplosion takes its power
		// as a float.
		rpgExplosionSize=(float) getConfig().getDouble("settings.rpgExplosionSize");
		getLogger().info("rpgExplosionSize: " + rpgExplosionSize);
		rpgExplosionFire=getConfig().getBoolean("settings.rpgExplosionFire");
		getLogger().info("rpgExplosionFire: " + rpgExplosionFire);
		// Runs after the configured reloads have been logged, so the log shows the file's values
		// rather than the zeros that take effect.
		if(ignoreReload){
			rpgRld=0;
			sniperRld=0;
			sgRld=0;
			lpRld=0;
			getLogger().info("Ignore Reload option on");
		}
		getLogger().info("World: " + world_name);
		//counts down the reload shown in each weapon's first lore line every tick
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			@SuppressWarnings("deprecation")
			@Override
			public void run(){
				// Every online player is counted down, in whatever world, while the shell task
				// below uses the world named in the config.
				for(Player p:getServer().getOnlinePlayers()){
					Inventory inv=p.getInventory();
					// The same parse-and-decrement block repeats for four hoe materials, each
					// writing its own display-name format. GOLD_HOE, the hypercannon, is not
					// counted down here, and its name shows <AUTO> instead of a number.
					if(inv.contains(Material.IRON_HOE)){//rpg
						for(ItemStack i:inv.all(Material.IRON_HOE).values()){
							if(!i.hasItemMeta()||!i.getItemMeta().hasLore())
								continue;
							// The first lore line must be a bare integer once colours are
							// stripped, else the stack is skipped. For example, AQUA+"5" reads
							// as 5, and the stack is rewritten to show 4 in both its name and its lore.
							int reload;
							try{ reload=Integer.parseInt(ChatColor.stripColor(i.getItemMeta().getLore().get(0))); }catch(NumberFormatException ex){ continue; }
							// A counter already at 0 leaves the stack untouched, so a ready weapon
							// is not rewritten every tick.
							if(reload>0){
								reload--;
								ItemMeta m=i.getItemMeta();
								m.setDisplayName(ChatColor.GRAY + "Sonic Cannon - <" + reload + ">");
								List<String> lore=m.getLore();
								// The counter is written back with the same AQUA prefix initalize
								// uses, so the next tick strips it and parses the number again.
								lore.set(0,ChatColor.AQUA+String.valueOf(reload));
								m.setLore(lore);
								i.setItemMeta(m);
							}
						}
					}if(inv.contains(Material.DIAMOND_HOE)){//sniper
						for(ItemStack i:inv.all(Material.DIAMOND_HOE).values()){
							if(!i.hasItemMeta()||!i.getItemMeta().hasLore())
								continue;
							int reload;
							try{ reload=Integer.parseInt(ChatColor.stripColor(i.getItemMeta().getLore().get(0))); }catch(NumberFormatException ex){ continue; }
							if(reload>0){
								reload--;
								ItemMeta m=i.getItemMeta();
								m.setDisplayName(ChatColor.AQUA + "Diamond Stinger - <" + reload + ">");
								List<String> lore=m.getLore();
								lore.set(0,ChatColor.AQUA+String.valueOf(reload));
								m.setLore(lore);
								i.setItemMeta(m);
							}
						}
					}if(inv.contains(Material.STONE_HOE)){ //mg
						for(ItemStack i:inv.all(Material.STONE_HOE).values()){
							if(!i.hasItemMeta()||!i.getItemMeta().hasLore())
								continue;
							int reload;
							try{ reload=Integer.parseInt(ChatColor.stripColor(i.getItemMeta().getLore().get(0))); }catch(NumberFormatException ex){ continue; }
							if(reload>0){
								reload--;
								ItemMeta m=i.getItemMeta();
								m.setDisplayName(ChatColor.DARK_GRAY + "Multi-Shot - <" + reload + ">");
								List<String> lore=m.getLore();
								lore.set(0,ChatColor.AQUA+String.valueOf(reload));
								m.setLore(lore);
								i.setItemMeta(m);
							}
						}
					}if(inv.contains(Material.WOOD_HOE)){ //laser pistol
						for(ItemStack i:inv.all(Material.WOOD_HOE).values()){
							if(!i.hasItemMeta()||!i.getItemMeta().hasLore())
								continue;
							int reload;
							try{ reload=Integer.parseInt(ChatColor.stripColor(i.getItemMeta().getLore().get(0))); }catch(NumberFormatException ex){ continue; }
							if(reload>0){
								reload--;
								ItemMeta m=i.getItemMeta();
								m.setDisplayName(ChatColor.BOLD+""+ChatColor.YELLOW + "Laser Cannon - <" + reload + ">");
								List<String> lore=m.getLore();
								lore.set(0,ChatColor.AQUA+String.valueOf(reload));
								m.setLore(lore);
								i.setItemMeta(m);
							}
						}
					}
				}
			}
		},1L, 1L);
		//slows scoping players and detonates landed rpg shells
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			@Override
			public void run() {
				for(Player e:isScope){
					// Slowness lasts 5 ticks at amplifier 7 and is reapplied every tick with force
					// set. Because the 5-tick duration outlasts the 1-tick period, the effect runs
					// without a gap while the player stays in isScope.
					e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,5,7),true);
				}
				// Only primed TNT in the configured world is scanned, so a shell in any other
				// world is never detonated here.
				Collection<TNTPrimed> tnts=getServer().getWorld(world_name).getEntitiesByClass(TNTPrimed.class);
				if(tnts.isEmpty())
					return;
				for(TNTPrimed e:tnts){
					if(e==null)
						break;
					// Only TNT whose custom name is exactly "rpg_shell" is handled. The flame
					// effect plays at its position on each tick while it flies.
					if("rpg_shell".equals(e.getCustomName())){
						Location l=e.getLocation();
						World w=e.getWorld();
						w.playEffect(l,Effect.MOBSPAWNER_FLAMES,100);
						if(e.isOnGround()){
							// Renaming comes first so the shell stops matching on later ticks, and
							// it explodes only once.
							e.setCustomName("zeroVelocity_rpgshell");
							// The explosion happens at the shell's exact coordinates, using the
							// configured power, fire and block-damage flags.
							w.createExplosion(l.getX(),l.getY(),l.getZ(),rpgExplosionSize,rpgExplosionFire,rpgExplosionDamage);
							// The shell is moved to y -10 at its block column, below the world,
							// instead of being removed.
							e.teleport(new Location(w,l.getBlockX(),-10,l.getBlockZ()));
						}
					}
				}
			}
		},0L, 1L);
		// Adds any default keys missing from the file to it and saves. The settings above were
		// already read by this point.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		getLogger().info("Loading Complete!");
	}

	@Override
	public void onDisable(){
		getLogger().info("ExampleValue (ExplosionSize): " + getConfig().getDouble("settings.rpgExplosionSize"));
		getLogger().info("Saving Config...");
		getLogger().info("Done!");
		getLogger().info("ExampleValue (ExplosionSize): " + getConfig().getDouble("settings.rpgExplosionSize"));
	}

	/**
	 * Weapons get a two-line lore: a counter of AQUA "0", meaning ready, and then their serial.
	 * Ammo gets only its serial. Running it again rebuilds the same meta on the shared static
	 * stacks.
	 */
	public void initalize(){
		//lore
		List<String> lore_rpg=new ArrayList<String>();
		lore_rpg.add(ChatColor.AQUA+"0");
		lore_rpg.add(RPG_SERIAL);

		List<String> lore_bullet=new ArrayList<String>();
		lore_bullet.add(BULLET_SERIAL);

		List<String> lore_sniper=new ArrayList<String>();		
		lore_sniper.add(ChatColor.AQUA+"0");
		lore_sniper.add(SNIPER_SERIAL);

		List<String> lore_sniper_b=new ArrayList<String>();
		lore_sniper_b.add(SNIPER_BULLET_SERIAL);

		List<String> lore_hc=new ArrayList<String>();
		lore_hc.add(ChatColor.AQUA+"0");
		lore_hc.add(HYPERCANNON_SERIAL);

		List<String> lore_hc_b=new ArrayList<String>();
		lore_hc_b.add(HYPERCANNON_BULLET_SERIAL);

		List<String> lore_ms=new ArrayList<String>();	
		lore_ms.add(ChatColor.AQUA+"0");
		lore_ms.add(MULTI_SERIAL);

		List<String> lore_ms_b=new ArrayList<String>();	
		lore_ms_b.add(MULTI_BULLET_SERIAL);

		List<String> lore_lp=new ArrayList<String>();
		lore_lp.add(ChatColor.AQUA+"0");
		lore_lp.add(LASER_SERIAL);

		List<String> lore_lp_b=new ArrayList<String>();		
		lore_lp_b.add(LASER_BULLET_SERIAL);
		//name+lore
		ItemMeta m_rpg=rpg.getItemMeta();
		m_rpg.setDisplayName(ChatColor.GRAY + "Sonic Cannon - <0>");
		m_rpg.setLore(lore_rpg);
		rpg.setItemMeta(m_rpg);

		ItemMeta m_rpg_ammo=rpgAmmo.getItemMeta();
		m_rpg_ammo.setDisplayName(ChatColor.YELLOW+"Sonic Ammo");
		m_rpg_ammo.setLore(lore_bullet);
		rpgAmmo.setItemMeta(m_rpg_ammo);

		ItemMeta m_sniper=sniper.getItemMeta();
		m_sniper.setDisplayName(ChatColor.AQUA + "Diamond Stinger - <0>");
		m_sniper.setLore(lore_sniper);
		sniper.setItemMeta(m_sniper);

		ItemMeta m_sniper_ammo=sniperAmmo.getItemMeta();
		m_sniper_ammo.setDisplayName(ChatColor.DARK_AQUA+"Stinger Ammo");
		m_sniper_ammo.setLore(lore_sniper_b);
		sniperAmmo.setItemMeta(m_sniper_ammo);

		ItemMeta m_hc=hypercannon.getItemMeta();
		// The hypercannon gets a counter line like the other weapons, but its name shows <AUTO>
		// and the countdown task never touches it.
		m_hc.setDisplayName(ChatColor.BLUE + "HyperCannon - <AUTO>");
		m_hc.setLore(lore_hc);
		hypercannon.setItemMeta(m_hc);

		ItemMeta m_hc_b=hypercannonAmmo.getItemMeta();
		m_hc_b.setDisplayName(ChatColor.DARK_BLUE + "Hyper Ammo");
		m_hc_b.setLore(lore_hc_b);
		hypercannonAmmo.setItemMeta(m_hc_b);

		ItemMeta m_ms=multishot.getItemMeta();
		m_ms.setDisplayName(ChatColor.DARK_GRAY+"Multishot Cannon - <0>");
		m_ms.setLore(lore_ms);
		multishot.setItemMeta(m_ms);

		ItemMeta m_ms_b=multishotAmmo.getItemMeta();
		m_ms_b.setDisplayName(ChatColor.DARK_RED+"Grape Shot");
		m_ms_b.setLore(lore_ms_b);
		multishotAmmo.setItemMeta(m_ms_b);

		ItemMeta m_lp=laserpistol.getItemMeta();
		m_lp.setDisplayName(ChatColor.BOLD+""+ChatColor.YELLOW + "Laser Cannon - <0>");
		m_lp.setLore(lore_lp);
		laserpistol.setItemMeta(m_lp);

		ItemMeta m_lp_b=laserpistolAmmo.getItemMeta();
		m_lp_b.setDisplayName(ChatColor.RED+"Redstone Charge");
		m_lp_b.setLore(lore_lp_b);
		laserpistolAmmo.setItemMeta(m_lp_b);
	}

	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		// The registered command name is compared ignoring case, so any alias used as the label
		// resolves to the same branch.
		String n=cmd.getName();
		// Only player senders are handled; any other sender is told so.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED+"Only players can use this command");
			return(true);
		}
		Player p=(Player)sender;
		// Gives an apple and throws a stone falling block (data value 1) along the player's look
		// direction, scaled by 10. getVelocity briefly launches a fireball to find that direction.
		if(n.equalsIgnoreCase("test")){
			p.sendMessage("you sent a command");
			p.sendMessage("Have a free apple!");
			p.getInventory().addItem(new ItemStack(Material.APPLE,1));
			FallingBlock fs=p.getWorld().spawnFallingBlock(p.getLocation(),Material.STONE,(byte)1);
			fs.setVelocity(WeaponMain.getVelocity(p).multiply(10));
			return(true);
		}
		if(n.equalsIgnoreCase("wpinv")){
			// With no argument the player sees the same two-line usage and permission message as
			// for an unknown or refused argument.
			if(args.length==0){
				p.sendMessage(ChatColor.RED+"Usage: /wpinv <soniccannon:diamondstinger:hypercannon:multishot:laserpistol>");
				p.sendMessage(ChatColor.RED+"Or insufficent permissions");
				return(true);
			}
			// A branch runs only when the argument matches and the permission check passes. A
			// player without permission falls through to the usage message at the end.
			if(args[0].equalsIgnoreCase("soniccannon")&&(p.hasPermission(rpgPerm)||p.hasPermission(allGunPerm))){
				p.openInventory(getItem(INVCONFIG_SC,p));
				return(true);
			}
			if(args[0].equalsIgnoreCase("diamondstinger")&&(p.hasPermission(sniperPerm)||p.hasPermission(allGunPerm))){
				p.openInventory(getItem(INVCONFIG_SS,p));
				return(true);
			}
			if(args[0].equalsIgnoreCase("hypercannon")&&(p.hasPermission(hcPerm)||p.hasPermission(allGunPerm))){
				p.openInventory(getItem(INVCONFIG_HC,p));
				return(true);
			}
			if(args[0].equalsIgnoreCase("multishot")&&(p.hasPermission(mgPerm)||p.hasPermission(allGunPerm))){
				p.openInventory(getItem(INVCONFIG_MTG,p));
				return(true);
			}
			if(args[0].equalsIgnoreCase("laserpistol")&&(p.hasPermission(lpPerm)||p.hasPermission(allGunPerm))){
				p.openInventory(getItem(INVCONFIG_LP,p));
				return(true);
			}
			p.sendMessage(ChatColor.RED+"Usage: /wpinv <soniccannon:diamondstinger:hypercannon:multishot:laserpistol>");
			p.sendMessage(ChatColor.RED+"Or insufficent permissions");
			return(true);
		}
		// Returning false for any other command lets Bukkit show that command's usage text.
		return(false);
	}
	/*
	 * returns a Vector that represents the player's looking direction
	 */
	public static Vector getVelocity(Player p){
		// The look direction is read from a fireball launched by the player, which is then removed.
		Fireball f=p.launchProjectile(Fireball.class);
		Vector velocities=f.getDirection();
		f.remove();
		return(velocities);
	}
	/*
	 * builds an inventory holding the selected weapon and its ammo
	 */
	public Inventory getItem(String type,Player p){
		// The inventory has nine slots and belongs to the player. An unknown type returns it
		// empty.
		Inventory i=Bukkit.createInventory(p,9,"Your selected weapon");
		if(type.equals(INVCONFIG_SC)){
			i.addItem(rpg);
			// The ammo templates are single items, so 128 calls fill the ammo into stacks of 64 in
			// 2 slots. With the weapon that uses 3 of the 9 slots.
			for(int j=0;j < 128;j++){
				i.addItem(rpgAmmo);
			}
			return(i);
		}
		if(type.equals(INVCONFIG_SS)){
			i.addItem(sniper);
			for(int j=0;j < 128;j++){
				i.addItem(sniperAmmo);
			}
			return(i);
		}
		if(type.equals(INVCONFIG_HC)){
			i.addItem(hypercannon);
			for(int j=0;j < 128;j++){
				i.addItem(hypercannonAmmo);
			}
			return(i);
		}
		if(type.equals(INVCONFIG_MTG)){
			i.addItem(multishot);
			for(int j=0;j < 128;j++){
				i.addItem(multishotAmmo);
			}
			return(i);
		}
		if(type.equals(INVCONFIG_LP)){
			i.addItem(laserpistol);
			for(int j=0;j < 128;j++){
				i.addItem(laserpistolAmmo);
			}
			return(i);
		}
		return(i);
	}
	/*
	 * returns 'true' if the given file exist and 'false' otherwise
	 */
	public boolean exists(String name){
		return(new File(this.getDataFolder(),name).exists());
	}
}
