/*
 * Turns map spawn entries into game actors. p_Create takes a numeric type, a tile position and a
 * save-point id, builds the matching actor (or reuses the shared Bloo), adds it to a named render
 * layer and converts the tile position to world coordinates. Before building, it checks the map's
 * save-point lookup, so entries recorded there are skipped, while the level's star and enemy
 * tallies in the shared bb_blooLogic.g_DATA stay in step through p_IncStarCount and
 * p_IncEnemyCount. m_BlooKidEntityFactory_new must run before p_Create reaches any tutorial-sign
 * case, because the sign lookup field starts as null.
 */
package de.zallelin.blookid2;

class c_BlooKidEntityFactory implements c_EntityFactory {

    /**
     * Maps tutorial-sign type ids to the key pair given to the sign. It stays null until
     * m_BlooKidEntityFactory_new fills it, and every sign case in p_Create reads it through
     * p_Get2.
     */
    c_IntMap22 m_TutorialSignToOuyaKeyLookUp = null;

    /**
     * Fills the sign lookup with eight entries and returns this, so the call can be chained after
     * new. Entries use either the one-argument or the two-argument OuyaTutorialPair constructor.
     * Sign ids such as 6, 7, 10, 12..15, 51, 52 and 62 get no entry here.
     */
    public final c_BlooKidEntityFactory m_BlooKidEntityFactory_new() {
        this.m_TutorialSignToOuyaKeyLookUp = new c_IntMap22().m_IntMap_new();
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(61, new c_OuyaTutorialPair().m_OuyaTutorialPair_new(
                103));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(60, new c_OuyaTutorialPair().m_OuyaTutorialPair_new2(
                23, 20));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(53, new c_OuyaTutorialPair().m_OuyaTutorialPair_new(
                96));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(8, new c_OuyaTutorialPair().m_OuyaTutorialPair_new(
                96));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(11, new c_OuyaTutorialPair().m_OuyaTutorialPair_new2(
                23, 20));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(5, new c_OuyaTutorialPair().m_OuyaTutorialPair_new(
                96));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(9, new c_OuyaTutorialPair().m_OuyaTutorialPair_new(
                96));
        this.m_TutorialSignToOuyaKeyLookUp.p_Add21(4, new c_OuyaTutorialPair().m_OuyaTutorialPair_new(
                23));
        return this;
    }

    /**
     * Adds one to the level's star total in the shared g_DATA. p_Create calls it for each star
     * spawn in game mode 0, whether or not it was gathered, so the total covers every star entry
     * in the level.
     */
    public final void p_IncStarCount() {
        bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL = bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL + 1;
    }

    /**
     * Adds one to the level's enemy total in g_DATA. Entries dropped by the gathered check never
     * reach a call here, so they add nothing.
     */
    public final void p_IncEnemyCount() {
        bb_blooLogic.g_DATA.m_TOTAL_ENEMIES_THIS_LEVEL = bb_blooLogic.g_DATA.m_TOTAL_ENEMIES_THIS_LEVEL + 1;
    }

    /**
     * Returns the new actor, the shared Bloo for types 0 and 1, or null when the type has no case
     * or is suppressed by the gathered check, game mode or difficulty. Only types 64 and up whose
     * actor casts to c_Enemy get Bloo as their target.
     */
    @Override
    public final c_Entity p_Create(int type, c_Vector2 position, int savePointID) {
        c_Actor actor = null;
        // Default render layer name. Sign, balloon and fire cases replace it before the actor is
        // added to its layer.
        String layer = "100";

        // True when the map's save-point lookup already holds this spawn's id.
        boolean gatheredBefore = bb_icemonkey.g_eng.m_map.p_SavePointLookUpContains(savePointID);

        // Only types 64..118, the sarcophagi 37 and 40, and the fire potion 25 are dropped
        // outright. Stars and special stars handle the gathered case themselves below so they can
        // still update counters. Example: type 66 with a recorded id skips this switch, matches
        // nothing in the second one, and returns null.
        if (gatheredBefore && ((type >= 64 && type <= 118) || type == 37 || type == 40 || type == 25)) {
            // stored in the save point: nothing to create
        } else {
            switch (type) {
                case 0:
                case 1: {
                    // Types 0 and 1 reuse the single global Bloo and reset it instead of building
                    // a new actor. Type 1 sets facing to -1 and type 0 sets it to 1.
                    actor = bb_blooLogic.g_BLOO;
                    bb_blooLogic.g_BLOO.p_Reset();
                    if (type == 1) {
                        bb_blooLogic.g_BLOO.m_facing = -1.0f;
                    } else {
                        bb_blooLogic.g_BLOO.m_facing = 1.0f;
                    }
                    break;
                }
                case 2: {
                    actor = new c_LevelExit().m_LevelExit_new(position);
                    break;
                }
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15: {
                    layer = "101";
                    // Tutorial signs 4..15 use index type - 4, which gives 0..11. Signs 51, 52, 53,
                    // 60 and 62 use fixed indexes 12, 13, 14, 15 and 17. The key pair comes from
                    // the lookup built in the constructor, and ids with no entry there get
                    // whatever p_Get2 returns for a missing key.
                    actor = new c_TutorialSign().m_TutorialSign_new(type - 4, m_TutorialSignToOuyaKeyLookUp.p_Get2(type));
                    break;
                }
                case 16: {
                    // Stars exist only in game mode 0. Any other mode returns null before the star
                    // total is touched.
                    if (bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0) {
                        return null;
                    }
                    p_IncStarCount();
                    // A gathered star still counts toward the total and also counts as collected,
                    // then returns null without placing an actor. Example: 10 star entries with 3
                    // recorded gives a total of 10 and adds 3 to collected.
                    if (gatheredBefore) {
                        bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL = bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL + 1;
                        return null;
                    }
                    actor = new c_Star().m_Star_new(position, null, false);
                    break;
                }
                case 26: {
                    if (bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0) {
                        return null;
                    }
                    p_IncStarCount();
                    if (gatheredBefore) {
                        bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL = bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL + 1;
                        return null;
                    }
                    // Type 26 follows exactly the same mode and counting rules as 16 but builds
                    // the small-collision star.
                    actor = new c_StarSmallCollision().m_StarSmallCollision_new(position, null, false);
                    break;
                }
                case 17:
                case 18:
                case 19: {
                    if (bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0) {
                        return null;
                    }
                    // Maps types 17, 18 and 19 to special star ids 1, 2 and 3.
                    int starID = (type - 17) + 1;
                    // A gathered special star is only marked through p_SetSpecialStarThisLevel and
                    // returns null.
                    if (gatheredBefore) {
                        bb_blooLogic.g_DATA.p_SetSpecialStarThisLevel(starID);
                        return null;
                    }
                    actor = new c_SpecialStar().m_SpecialStar_new(position, starID);
                    break;
                }
                case 20:
                case 21:
                case 22: {
                    // The treasure variant is type - 20, so types 20, 21 and 22 give 0, 1 and 2.
                    actor = new c_Treasure().m_Treasure_new(type - 20);
                    if (type == 20) {
                        // add chests already collected before (up to 5)
                        for (int i = 0; i <= 4; i++) {
                            // Probes five derived ids, savePointID * 1000 + 0..4. Example:
                            // savePointID 7 checks 7000..7004, and each one present adds one
                            // collected star. Only type 20 does this, and it happens even when the
                            // chest's own id is recorded.
                            if (bb_icemonkey.g_eng.m_map.p_SavePointLookUpContains(savePointID * 1000 + i)) {
                                bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL = bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL + 1;
                            }
                        }
                    }
                    break;
                }
                case 25: {
                    // The potion is built in any game mode; only the gathered check at the top
                    // suppresses it.
                    actor = new c_FirePotion().m_FirePotion_new(position, null, false);
                    break;
                }
                case 30:
                case 31: {
                    if (bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0) {
                        return null;
                    }
                    // type - 27 passes 3 for type 30 and 4 for type 31. Balloons go on layer 70.
                    actor = new c_Balloon().m_Balloon_new(position, type - 27);
                    layer = "70";
                    break;
                }
                case 37: {
                    actor = new c_Sarcophagus().m_Sarcophagus_new(0);
                    // Sarcophagi add to the enemy total, but because their types are below 64 they
                    // never get Bloo as target.
                    p_IncEnemyCount();
                    break;
                }
                case 40: {
                    actor = new c_Sarcophagus().m_Sarcophagus_new(1);
                    p_IncEnemyCount();
                    break;
                }
                case 48: {
                    // Types 48 and 49 build the same platform animation and differ only in the two
                    // numbers passed: (5, 0) versus (0, 5).
                    actor = new c_MovingPlatform().m_MovingPlatform_new("small_platform.anim", 5.0f, 0.0f);
                    break;
                }
                case 49: {
                    actor = new c_MovingPlatform().m_MovingPlatform_new("small_platform.anim", 0.0f, 5.0f);
                    break;
                }
                case 50: {
                    actor = new c_DropPlatform().m_DropPlatform_new();
                    break;
                }
                case 51: {
                    layer = "101";
                    actor = new c_TutorialSign().m_TutorialSign_new(12, m_TutorialSignToOuyaKeyLookUp.p_Get2(type));
                    break;
                }
                case 52: {
                    layer = "101";
                    actor = new c_TutorialSign().m_TutorialSign_new(13, m_TutorialSignToOuyaKeyLookUp.p_Get2(type));
                    break;
                }
                case 53: {
                    layer = "101";
                    actor = new c_TutorialSign().m_TutorialSign_new(14, m_TutorialSignToOuyaKeyLookUp.p_Get2(type));
                    break;
                }
                case 54: {
                    // Clouds 54, 55 and 56 pass (0, 0), (5, 0) and (0, 5).
                    actor = new c_Cloud().m_Cloud_new(0.0f, 0.0f);
                    break;
                }
                case 55: {
                    actor = new c_Cloud().m_Cloud_new(5.0f, 0.0f);
                    break;
                }
                case 56: {
                    actor = new c_Cloud().m_Cloud_new(0.0f, 5.0f);
                    break;
                }
                case 57: {
                    // Scroll-trigger arguments are not in type order: 57 gives 0, 58 gives 2 and
                    // 59 gives 1.
                    actor = new c_ScrollTrigger().m_ScrollTrigger_new(0);
                    break;
                }
                case 58: {
                    actor = new c_ScrollTrigger().m_ScrollTrigger_new(2);
                    break;
                }
                case 59: {
                    actor = new c_ScrollTrigger().m_ScrollTrigger_new(1);
                    break;
                }
                case 60: {
                    layer = "101";
                    actor = new c_TutorialSign().m_TutorialSign_new(15, m_TutorialSignToOuyaKeyLookUp.p_Get2(type));
                    break;
                }
                case 62: {
                    layer = "101";
                    actor = new c_TutorialSign().m_TutorialSign_new(17, m_TutorialSignToOuyaKeyLookUp.p_Get2(type));
                    break;
                }
                case 47:
                case 63: {
                    // At difficulty 3 this break leaves actor null, so both save-point types
                    // return null.
                    if (bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY == 3) {
                        // no save points at difficulty 3
                        break;
                    }
                    actor = new c_SavePoint().m_SavePoint_new(position);
                    // Type 63 sets facing to -1 and type 47 sets it to 1.
                    if (type == 63) {
                        actor.m_facing = -1.0f;
                    } else {
                        actor.m_facing = 1.0f;
                    }
                    // While the reached flag is set, each save point built here starts activated,
                    // and the level time is set back to the time stored for the save point.
                    if (bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED) {
                        bb_std_lang.as(c_SavePoint.class, actor).p_SetActivated();
                        bb_blooLogic.g_DATA.m_LEVEL_TIME = bb_blooLogic.g_DATA.m_SAVEPOINT_TIME;
                    }
                    break;
                }
                case 64: {
                    actor = new c_Blob().m_Blob_new();
                    p_IncEnemyCount();
                    break;
                }
                case 65: {
                    actor = new c_RedBlob().m_RedBlob_new();
                    p_IncEnemyCount();
                    break;
                }
                case 66: {
                    actor = new c_Bee().m_Bee_new();
                    p_IncEnemyCount();
                    break;
                }
                case 67: {
                    actor = new c_Tomate().m_Tomate_new(0);
                    p_IncEnemyCount();
                    break;
                }
                case 68: {
                    actor = new c_Knight().m_Knight_new(0);
                    p_IncEnemyCount();
                    break;
                }
                case 69:
                case 70:
                case 71:
                case 72: {
                    // The spike-ball variant is type - 69, which gives 0..3.
                    actor = new c_SpikeBall().m_SpikeBall_new(type - 69, false);
                    break;
                }
                case 73: {
                    actor = new c_Skeleton().m_Skeleton_new("skeleton.anim");
                    p_IncEnemyCount();
                    break;
                }
                // Several hostile-looking types, for example 74, 75, 76..78, 81, 84, 89..91 and
                // 93..100, build actors without touching the enemy total.
                case 74: {
                    actor = new c_Skeletor().m_Skeletor_new();
                    break;
                }
                case 75: {
                    actor = new c_SpikeBlock().m_SpikeBlock_new();
                    break;
                }
                case 76: {
                    actor = new c_LavaBallJumping().m_LavaBallJumping_new();
                    break;
                }
                case 77: {
                    actor = new c_LavaBallFlying().m_LavaBallFlying_new(true);
                    break;
                }
                case 78: {
                    actor = new c_LavaBallFlying().m_LavaBallFlying_new(false);
                    break;
                }
                case 79: {
                    actor = new c_Fish().m_Fish_new();
                    p_IncEnemyCount();
                    break;
                }
                case 80: {
                    actor = new c_JellyFish().m_JellyFish_new(0);
                    p_IncEnemyCount();
                    break;
                }
                case 81: {
                    actor = new c_SpikeBall().m_SpikeBall_new(0.0f, true);
                    break;
                }
                case 82: {
                    actor = new c_Tomate().m_Tomate_new(1);
                    p_IncEnemyCount();
                    break;
                }
                case 83: {
                    actor = new c_BlueBlob().m_BlueBlob_new();
                    p_IncEnemyCount();
                    break;
                }
                case 84: {
                    actor = new c_FallingObject().m_FallingObject_new(
                            "falling_rock.anim", "lava_smoke.particle", "falling_splitter.particle", 2.0f, 8.0f);
                    break;
                }
                case 85: {
                    actor = new c_Mummy().m_Mummy_new();
                    p_IncEnemyCount();
                    break;
                }
                case 86: {
                    actor = new c_Zombie().m_Zombie_new(false);
                    p_IncEnemyCount();
                    break;
                }
                case 87: {
                    actor = new c_Zombie().m_Zombie_new(true);
                    p_IncEnemyCount();
                    break;
                }
                case 88: {
                    actor = new c_Fledermaus().m_Fledermaus_new(0);
                    p_IncEnemyCount();
                    break;
                }
                case 89: {
                    actor = new c_FallingObject().m_FallingObject_new(
                            "stalaktit.anim", "lava_smoke.particle", "stalaktit_particle.particle", 2.5f, 0.0f);
                    break;
                }
                case 90: {
                    actor = new c_RotatingBall().m_RotatingBall_new(1);
                    break;
                }
                case 91: {
                    actor = new c_RotatingBall().m_RotatingBall_new(-1);
                    break;
                }
                case 92: {
                    actor = new c_Vampyr().m_Vampyr_new();
                    p_IncEnemyCount();
                    break;
                }
                case 93: {
                    actor = new c_SkeletonFish().m_SkeletonFish_new(0.0f);
                    break;
                }
                case 94: {
                    actor = new c_SkeletonFish().m_SkeletonFish_new(0.5f);
                    break;
                }
                case 95: {
                    actor = new c_Manos().m_Manos_new(0.0f);
                    break;
                }
                case 96: {
                    actor = new c_Manos().m_Manos_new(0.5f);
                    break;
                }
                case 97: {
                    actor = new c_Eiszapfen().m_Eiszapfen_new();
                    break;
                }
                case 98: {
                    actor = new c_FallingObject().m_FallingObject_new(
                            "small_zapfen.anim", "ice_smoke.particle", "zapfen_splitter.particle", 2.5f, 0.0f);
                    break;
                }
                case 99: {
                    //snow Cannons
                    actor = new c_SnowCannon().m_SnowCannon_new(0.25f);
                    break;
                }
                case 100: {
                    //snow Cannons
                    actor = new c_SnowCannon().m_SnowCannon_new(0.75f);
                    break;
                }
                case 103: {
                    //snow Bombs
                    actor = new c_SnowBomb().m_SnowBomb_new(false);
                    p_IncEnemyCount();
                    break;
                }
                case 104: {
                    actor = new c_Tomate().m_Tomate_new(2);
                    p_IncEnemyCount();
                    break;
                }
                case 105: {
                    //IceMine
                    actor = new c_IceMine().m_IceMine_new(0);
                    break;
                }
                case 106: {
                    //IceMine
                    actor = new c_IceMine().m_IceMine_new(1);
                    break;
                }
                case 107: {
                    //IceMine
                    actor = new c_IceMine().m_IceMine_new(2);
                    break;
                }
                case 108: {
                    actor = new c_Fledermaus().m_Fledermaus_new(1);
                    p_IncEnemyCount();
                    break;
                }
                case 109: {
                    //snow Bombs
                    actor = new c_SnowBomb().m_SnowBomb_new(true);
                    p_IncEnemyCount();
                    break;
                }
                case 110: {
                    actor = new c_Snail().m_Snail_new(0);
                    p_IncEnemyCount();
                    break;
                }
                case 111: {
                    actor = new c_Knight().m_Knight_new(1);
                    p_IncEnemyCount();
                    break;
                }
                case 112: {
                    actor = new c_FireBug().m_FireBug_new(0);
                    p_IncEnemyCount();
                    break;
                }
                case 113: {
                    actor = new c_FireBug().m_FireBug_new(1);
                    p_IncEnemyCount();
                    break;
                }
                case 114: {
                    actor = new c_Libelle().m_Libelle_new();
                    p_IncEnemyCount();
                    break;
                }
                case 115: {
                    actor = new c_SpikeHead().m_SpikeHead_new(-5.0f);
                    break;
                }
                case 116: {
                    actor = new c_SpikeHead().m_SpikeHead_new(5.0f);
                    break;
                }
                case 117: {
                    actor = new c_JellyFish().m_JellyFish_new(1);
                    p_IncEnemyCount();
                    break;
                }
                case 118: {
                    actor = new c_Snail().m_Snail_new(1);
                    p_IncEnemyCount();
                    break;
                }
                default:
                    break;
            }
        }

        // This second switch runs whether or not the gathered check skipped the first one, so
        // flowers, carts, fires, background switches and bosses are built on every call. None of
        // its types appears in the first switch, so nothing built there is replaced.
        switch (type) {
            // Flower types 32, 36, 38, 41 and 46 give flower variants 1 to 5.
            case 32: {
                actor = new c_Flower().m_Flower_new(1);
                break;
            }
            case 36: {
                actor = new c_Flower().m_Flower_new(2);
                break;
            }
            case 38: {
                actor = new c_Flower().m_Flower_new(3);
                break;
            }
            case 41: {
                actor = new c_Flower().m_Flower_new(4);
                break;
            }
            case 46: {
                actor = new c_Flower().m_Flower_new(5);
                break;
            }
            case 42: {
                // Carts pass a flag and a direction: 42 (false, 1), 43 (true, 1), 44 (false, -1),
                // 45 (true, -1).
                actor = new c_Cart().m_Cart_new(false, 1);
                break;
            }
            case 43: {
                actor = new c_Cart().m_Cart_new(true, 1);
                break;
            }
            case 44: {
                actor = new c_Cart().m_Cart_new(false, -1);
                break;
            }
            case 45: {
                actor = new c_Cart().m_Cart_new(true, -1);
                break;
            }
            case 33: {
                actor = new c_RedFire().m_RedFire_new();
                layer = "103";
                break;
            }
            case 39: {
                actor = new c_ChimneyFire().m_ChimneyFire_new();
                layer = "103";
                break;
            }
            case 34:
            case 35: {
                // type - 34 gives 0 for type 34 and 1 for type 35.
                actor = new c_BackgroundSwitch().m_BackgroundSwitch_new(type - 34);
                break;
            }
            case 224: {
                // Bosses add to the enemy total every time they are created, with no gathered
                // check.
                actor = new c_TreeBoss().m_TreeBoss_new();
                p_IncEnemyCount();
                break;
            }
            case 225: {
                actor = new c_SnakeBoss().m_SnakeBoss_new();
                p_IncEnemyCount();
                break;
            }
            case 226: {
                actor = new c_WolfmanBoss().m_WolfmanBoss_new();
                p_IncEnemyCount();
                break;
            }
            case 227: {
                actor = new c_FishBoss().m_FishBoss_new();
                p_IncEnemyCount();
                break;
            }
            case 228: {
                actor = new c_GreenKnightBoss().m_GreenKnightBoss_new();
                p_IncEnemyCount();
                break;
            }
            default: {
            }
        }


        // initiate the entity!
        if (type >= 64 && bb_std_lang.as(c_Enemy.class, actor) != null) {
            // set the bloo as target
            bb_std_lang.as(c_Enemy.class, actor).m_target = bb_blooLogic.g_BLOO;
        }
        // A null actor, from an unhandled, skipped or filtered type, gets no layer, id or position
        // and is returned as null.
        if (actor != null) {
            // The actor keeps the same id that the gathered check and the chest probes use.
            actor.m_savePointID = savePointID;
            // add it to the correct layer!
            bb_icemonkey.g_eng.p_GetRenderLayer(layer).p_Add2(actor, false);
            // set its position
            int sY = (int) (actor.m_anim.m_template.m_texture.m_frameSize.m_y * 0.5f -
                    actor.m_anim.m_template.m_texture.m_handle.m_y);
            // Centers the actor in its tile: x = tileX * tileW + tileW / 2, and y is computed the
            // same way plus sY. sY is half the frame height minus the texture handle's y,
            // truncated to an int. Example: with 32-pixel tiles, tile (3, 5) and a 48-pixel frame
            // with handle y 40, sY = 24 - 40 = -16, so the position is (112, 160). Every placed
            // actor needs an anim with a template and texture for sY to be read.
            actor.p_InitWorldPosition(position.m_x *
                            bb_icemonkey.g_eng.m_map.m_tileSize.m_x + bb_icemonkey.g_eng.m_map.m_tileSize.m_x * 0.5f,
                    position.m_y * bb_icemonkey.g_eng.m_map.m_tileSize.m_y + bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 0.5f + sY);
        }
        // Callers get null both for types with no case and for suppressed spawns, and the result
        // alone does not tell these apart.
        return actor;
    }


}
