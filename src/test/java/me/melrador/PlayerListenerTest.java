package me.melrador;

import static org.bukkit.event.block.Action.LEFT_CLICK_AIR;
import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PlayerListenerTest extends ServerTest {

    /**
     * A bare LivingEntity has no armour (getArmour gives it 0 below), so a hit on it shows a
     * weapon's full damage.
     */
    LivingEntity mob(double x, double y, double z) {
        return world.add(new LivingEntity(), new Location(world, x, y, z));
    }

    /**
     * The player joins first and only then becomes creative. Checks that creative players are
     * spared rely on plugin.creativePlayersUnharmed starting true, as the damage test shows by
     * clearing it.
     */
    Player creative(double x, double y, double z) {
        Player creative = join(x, y, z);
        creative.setGameMode(GameMode.CREATIVE);
        return creative;
    }

    /** Fires the HyperCannon and returns its shot. */
    Snowball napalm() {
        give("hypercannon");
        click(player, RIGHT_CLICK_AIR);
        // The shot is taken as the first snowball in the world, so call this before anything else
        // spawns snowballs.
        return world.getEntitiesByClass(Snowball.class).get(0);
    }

    /**
     * Sends the damage event straight to the listeners, since the stub world has no physics to
     * make a projectile collide.
     */
    void hit(Entity damager, Entity target) {
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, target));
    }

    @Test
    void sonicCannonLaunchesAShellForOneAmmoUnlessEmptyOrReloading() {
        give("soniccannon");
        // Taking 127 of the 128 rounds leaves exactly one, so this shot must empty the ammo.
        ItemStack most = WeaponMain.rpgAmmo.clone();
        most.setAmount(127);
        player.getInventory().removeItem(most);
        click(player, RIGHT_CLICK_AIR);
        TNTPrimed shell = world.getEntitiesByClass(TNTPrimed.class).get(0);
        assertEquals("rpg_shell", shell.getCustomName());
        assertEquals(80, shell.getFuseTicks());
        assertEquals(15, shell.getVelocity().getZ(), 1e-9);
        assertEquals(0, ammo(WeaponMain.rpgAmmo));
        // The brackets now show the 40-tick reload.
        assertEquals("\u00a77Sonic Cannon - <40>", heldName());

        // A round is back but the cannon is reloading, so this click must not fire. After 40 ticks
        // the reload is over, but the round is taken away again, so the next click fails for lack
        // of ammo. Both cases leave the single shell of the first shot.
        player.getInventory().addItem(WeaponMain.rpgAmmo);
        click(player, RIGHT_CLICK_AIR);
        tick(40);
        player.getInventory().removeItem(WeaponMain.rpgAmmo);
        click(player, RIGHT_CLICK_AIR);
        assertEquals(1, world.getEntitiesByClass(TNTPrimed.class).size());
    }

    @Test
    void diamondStingerHurtsAllButCreativePlayersAroundTheTargetWithArmour() {
        // The stone block at 0, 65, 10 is the target; the bystander, mob and horse each stand
        // within one block of it on every axis.
        world.setType(0, 65, 10, Material.STONE);
        Player bystander = creative(0, 64, 9);
        LivingEntity mob = mob(1, 64, 11);
        Horse horse = world.add(new Horse(), new Location(world, -1, 64, 10));
        horse.getInventory().setArmor(new ItemStack(Material.DIAMOND_BARDING));
        give("diamondstinger");
        click(player, RIGHT_CLICK_AIR);
        assertEquals(20, bystander.getHealth());
        // The bare mob loses 10. The armoured horse loses only 10 × 0.56 = 5.6, leaving 14.4.
        assertEquals(10, mob.getHealth(), 1e-6);
        assertEquals(20 - 10 * 0.56, horse.getHealth(), 1e-6);
        assertEquals(127, ammo(WeaponMain.sniperAmmo));
        assertEquals("\u00a7bDiamond Stinger - <30>", heldName());
        // The first firework stands at 66, one above the target block. A second follows a tick
        // later, and both are gone after the next tick.
        assertEquals(66, world.getEntitiesByClass(Firework.class).get(0).getLocation().getY());
        tick(1);
        assertEquals(2, world.getEntitiesByClass(Firework.class).size());
        tick(1);
        assertTrue(world.getEntitiesByClass(Firework.class).isEmpty());
    }

    @Test
    void hyperCannonShootsANapalmShotForOneAmmo() {
        Snowball shot = napalm();
        assertEquals("napalm_shot", shot.getCustomName());
        // The snowball hit test depends on the player being recorded as the shooter, so the player
        // is spared.
        assertEquals(player, shot.getShooter());
        assertEquals(15, shot.getVelocity().getZ(), 1e-9);
        assertEquals(127, ammo(WeaponMain.hypercannonAmmo));
        assertEquals("\u00a79HyperCannon - <AUTO>", heldName());
    }

    @Test
    void multiShotShootsTenPelletsForOneAmmo() {
        // One click spawns ten snowballs but takes one round, 128 down to 127; the reload is 20.
        give("multishot");
        click(player, RIGHT_CLICK_AIR);
        List<Snowball> shots = world.getEntitiesByClass(Snowball.class);
        assertEquals(10, shots.size());
        assertEquals("multi_shot", shots.get(9).getCustomName());
        assertEquals(127, ammo(WeaponMain.multishotAmmo));
        assertEquals("\u00a78Multi-Shot - <20>", heldName());
    }

    @Test
    void laserCannonHurtsEachEntityNearTheLineOnceAndShowsItsParticles() {
        // The bystander and mob stand on the z axis at y 66. The far player, 300 blocks off,
        // checks that particles are shown only within range.
        Player bystander = creative(0.5, 66, 5.5);
        LivingEntity mob = mob(0.5, 66, 9);
        Player far = join(0, 64, 300);
        give("laserpistol");
        click(player, RIGHT_CLICK_AIR);
        assertEquals(20, bystander.getHealth());
        // The mob loses 8 just once; a second hit from the same shot would leave it lower.
        assertEquals(12, mob.getHealth(), 1e-6);
        assertEquals(1, world.getEntitiesByClass(Firework.class).size());
        assertTrue(player.particles.size() >= 25);
        assertEquals(Collections.singleton("BLOCK_CRACK REDSTONE_BLOCK"), new HashSet<>(player.particles));
        assertTrue(far.particles.isEmpty());
        assertEquals(127, ammo(WeaponMain.laserpistolAmmo));
        assertEquals("\u00a7l\u00a7eLaser Cannon - <10>", heldName());
    }

    @Test
    void leftClickWithTheStingerTogglesTheSlowingScope() {
        give("diamondstinger");
        click(player, LEFT_CLICK_AIR);
        tick(1);
        PotionEffect slow = player.potionEffects.get(PotionEffectType.SLOW);
        assertEquals(7, slow.amplifier);
        assertEquals(5, slow.duration);
        click(player, LEFT_CLICK_AIR);
        // A second left click takes the player back out of WeaponMain.isScope, so left clicks
        // toggle the scope.
        assertFalse(WeaponMain.isScope.contains(player));
    }

    @Test
    void snowballHitsHurtTheTargetButNotTheShooter() {
        LivingEntity mob = mob(3, 64, 3);
        // The napalm shot takes the mob from 20 to 16. The same shot hitting its own shooter does
        // nothing.
        Snowball napalm = napalm();
        hit(napalm, mob);
        hit(napalm, player);
        assertEquals(16, mob.getHealth(), 1e-6);
        assertEquals(20, player.getHealth());
        assertEquals(1, world.getEntitiesByClass(Firework.class).size());

        give("multishot");
        click(player, RIGHT_CLICK_AIR);
        // Index 1 skips the napalm shot, still in the world at index 0, to take the first pellet.
        Snowball pellet = world.getEntitiesByClass(Snowball.class).get(1);
        hit(pellet, mob);
        assertEquals(13, mob.getHealth(), 1e-6);
        // A pellet takes 3 more, 16 to 13. The list holds exactly 100 red redstone lines, so this
        // hit alone drew particles near the player.
        assertEquals(Collections.nCopies(100, "REDSTONE RED"), player.particles);
    }

    @Test
    void damageStopsAtZeroAndSparesCreativePlayersOnlyWhenSet() {
        LivingEntity weak = mob(3, 64, 3);
        // With 3 health left, the hit of 4 must stop at 0 rather than go below.
        weak.setHealth(3);
        Player bystander = creative(4, 64, 4);
        Snowball napalm = napalm();
        hit(napalm, weak);
        hit(napalm, bystander);
        assertEquals(0, weak.getHealth());
        assertEquals(20, bystander.getHealth());
        // Clearing the flag lets the same hit take the creative player from 20 to 16.
        plugin.creativePlayersUnharmed = false;
        hit(napalm, bystander);
        assertEquals(16, bystander.getHealth(), 1e-6);
    }

    @Test
    void armourPointsSumThePiecesOrTheBardingAndLowerTheFactor() {
        PlayerListener listener = new PlayerListener(plugin);
        String[] kinds = {"LEATHER", "GOLD", "CHAINMAIL", "IRON", "DIAMOND"};
        int[] points = {7, 11, 12, 15, 20};
        for (int i = 0; i < kinds.length; i++) {
            LivingEntity mob = new LivingEntity();
            // Each total is the game's armour bar for the full set, e.g. diamond 3 + 8 + 6 + 3 =
            // 20. The kind is passed as the message, so a failure names it.
            mob.getEquipment().setArmour(piece(kinds[i] + "_HELMET"), piece(kinds[i] + "_CHESTPLATE"), piece(kinds[i] + "_LEGGINGS"), piece(kinds[i] + "_BOOTS"));
            assertEquals(points[i], listener.getArmour(mob), kinds[i]);
        }
        assertEquals(0, listener.getArmour(new LivingEntity()));
        Horse horse = new Horse();
        // A horse counts only its barding: none is 0, gold 5, iron 7.
        assertEquals(0, listener.getArmour(horse));
        horse.getInventory().setArmor(piece("GOLD_BARDING"));
        assertEquals(5, listener.getArmour(horse));
        horse.getInventory().setArmor(piece("IRON_BARDING"));
        assertEquals(7, listener.getArmour(horse));
        // Twenty points, a full diamond set, leave 0.2 of the damage.
        assertEquals(0.2F, listener.armourPointToFloat(20), 1e-6);
    }

    ItemStack piece(String material) {
        // Material.valueOf throws IllegalArgumentException for a name Material lacks, failing the
        // test at once.
        return new ItemStack(Material.valueOf(material));
    }

    @Test
    void aClickWithNoNumberInLoreDoesNothingAndIsLoggedWhenSet() {
        // /test leaves an apple without lore numbers in hand and spawns its stone. Entities are
        // counted after it, so only the clicks are measured.
        server.command(player, "/test");
        int entities = world.entities.size();
        List<String> log = log();
        // This click fails quietly while showPIEExceptions is off; only the second, after it is
        // set, writes the one log line.
        click(player, RIGHT_CLICK_AIR);
        plugin.showPIEExceptions = true;
        click(player, RIGHT_CLICK_AIR);
        assertEquals(entities, world.entities.size());
        assertEquals(1, log.size());
        assertTrue(log.get(0).startsWith("Caught Exception of type java.lang.NullPointerException"));
    }
}
