/*
 * Runs the skill upgrade screen: six rows, each tied to one skill level kept in GameData, that are
 * either locked until the player reaches a set level or show the current level, the coin cost of
 * the next level and an upgrade button. run advances the background and character animation
 * frames, draw renders the rows, the coin total and a spinning badge over each row whose buyLevel
 * entry is 0, and onTouch handles presses. A press on an upgrade button acts only on ACTION_UP,
 * when touchSkillLevelDonw takes getNeedMoney from GameData.myMoney, raises the skill and saves.
 * The static lastState and isChildState decide where the return button leads.
 */
package com.wt.test;

import javax.microedition.khronos.opengles.GL10;

import android.view.MotionEvent;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;

public class STSkill extends GameState
{

    /**
     * Digit images for the coin total, filled in initOpengles as IMG_金币数0 + d for digit d, so it
     * is empty (all 0) until initOpengles runs.
     */
    private int[]   num_goldNumImg       = new int[10];

    /**
     * Index into bgImg, advanced by runNormalBg and wrapped by bgImg.length.
     */
    private int     bgFrame;
    /**
     * Either 0 or 1; picks the frame from manImg or girlImg and is toggled in run.
     */
    private int     roleFrame;
    private MyButton_textures button_return         = new MyButton_textures();
    /**
     * One button per row, allocated in the constructor and positioned in initOpengles; index i is
     * row i in draw, onTouch and touchSkillLevelDonw.
     */
    private MyButton_textures[] button_levelUp       = new MyButton_textures[6];

    public static final int LASTSTATE_SELECTMOD     = 0;
    public static final int LASTSTATE_SELECTMISSION = 1;

    /**
     * Public and static, so its value outlives any one instance of this screen; read only when the
     * return button is released while isChildState is false.
     */
    public static int lastState = LASTSTATE_SELECTMOD;

    /**
     * When true, the return button resumes STGamePlay instead of switching screens; both return
     * paths reset it to false.
     */
    public static boolean isChildState;
    
    private int[]   bgImg            = { ImageName.IMG_通用背景01, ImageName.IMG_通用背景02,                      };

    /**
     * Row order 0 to 5 matches the GameData fields skill_wallet, skill_barbell, skill_piggy,
     * skill_luck, skill_vip and skill_timeLevel used throughout draw, getNeedMoney and
     * touchSkillLevelDonw.
     */
    private int[]   skillInfoImg     = {
            ImageName.IMG_文字钱包, ImageName.IMG_文字杠铃,ImageName.IMG_文字储蓄罐,ImageName.IMG_文字幸运符,ImageName.IMG_文字VIP,ImageName.IMG_文字时间,
            
                                     };

    private int[]   num_lvNumImg     = { ImageName.IMG_LV0, ImageName.IMG_LV1, ImageName.IMG_LV2, ImageName.IMG_LV3, ImageName.IMG_LV4, ImageName.IMG_LV5,
            ImageName.IMG_LV6, ImageName.IMG_LV7, ImageName.IMG_LV8, ImageName.IMG_LV9,             };

    /**
     * Digit images handed to draw_numToTextures for a row's upgrade cost.
     */
    private int[]   needMoneyImg     = {
            ImageName.IMG_所耗金币数0, ImageName.IMG_所耗金币数1, ImageName.IMG_所耗金币数2, ImageName.IMG_所耗金币数3, ImageName.IMG_所耗金币数4,
            ImageName.IMG_所耗金币数5, ImageName.IMG_所耗金币数6, ImageName.IMG_所耗金币数7, ImageName.IMG_所耗金币数8, ImageName.IMG_所耗金币数9,
                                     };
    
    /**
     * Rotation in degrees for the badge drawn by drawMaxSkill; kept in 0 to 359 by the modulo in
     * draw.
     */
    private int     skillUpAngle;
    
    /**
     * Badge centres for rows 0 to 5; the y values follow 183 + i * 101, the same as the upgrade
     * buttons. onTouch uses them as circle centres for its hit test.
     */
    private int[][] maxSkillXY       = {
            { 406, 183 }, { 406, 284}, { 406, 385 }, { 406, 486}, { 406, 587 }, { 406, 688},
                                       };
    
    private int[]   manImg           = { ImageName.IMG_LEVELUP_GG01, ImageName.IMG_LEVELUP_GG02, };
    private int[]   girlImg          = { ImageName.IMG_LEVELUP_MM01, ImageName.IMG_LEVELUP_MM02, };

    /** Player level that opens each row; a row whose max level was bought is open too. */
    private static final int[] unlockLevel = { 2, 4, 7, 10, 15, 20 };

    private boolean isUnlocked(int row)
    {
        // row must be 0 to 5, the length of unlockLevel and the rows of buyLevel used here; any
        // other index throws. draw and onTouch both call this, so a locked row neither shows its
        // button nor takes a press on it.
        return GameData.playerLevel >= unlockLevel[row] || GameData.buyLevel[row] == 1;
    }

    public STSkill()
    {
        // Creates the button objects only; their images and positions are set in initOpengles,
        // which has to run before draw or onTouch use them.
        for (int i = 0; i < button_levelUp.length; i++)
        {
            button_levelUp[i] = new MyButton_textures();
        }
    }

    @Override
    protected void initOpengles()
    {

        // needMoneyImg has ten entries, so this fills all ten gold digit slots.
        for (int i = 0; i < needMoneyImg.length; i++)
        {
            num_goldNumImg[i] = ImageName.IMG_金币数0 + i;

        }

        button_return.set(ImageName.IMG_返回, 424, 792, 3, 3);
        
        
        for (int i = 0; i < button_levelUp.length; i++)
        {
            // Rows sit 101 apart, so row 3 gets y = 183 + 3 * 101 = 486, matching maxSkillXY[3].
            button_levelUp[i].set(ImageName.IMG_升级常态, ImageName.IMG_升级点击, 251, 183 + i * 101, 20, 20);
        }
        
    }

    @Override
    
    public void draw(GL10 gl)
    {
        // Drawn first so every later texture lands on top of the background.
        drawTextures(bgImg[bgFrame], 0, 0,20);

        drawTextures(ImageName.IMG_SKILLUP标题, 240, 45, 17);

        // Row frames at 143 + i * 101; the six blocks below place their content on the same 101
        // pitch.
        for (int i = 0; i < 6; i++)
        {
            drawTextures(ImageName.IMG_SKILLUP底框, 240, 143 + i * 101, 17);
        }

        // i steps through rows 0 to 5 by hand; each block below repeats one layout, shifted down
        // 101, with that row's own icon images and GameData field.
        int i = 0;
        // A locked row (isUnlocked) shows the required level and no upgrade button.
        if (!isUnlocked(i))
        {
            drawTextures(ImageName.IMG_钱包02, 46, 179, 3);
            drawTextures(ImageName.IMG_需要_等级开启, 157, 178, 20);
            draw_numToTextures(num_lvNumImg, unlockLevel[i], 225, 182);

        }
        else
        {
            drawTextures(ImageName.IMG_钱包01, 46, 179, 3);
            // Levels below 50 show the button and cost; at 50 or above the IMG_无法升级 image takes
            // the button's place.
            if (GameData.skill_wallet < 50)
            {
                button_levelUp[i].drawButton();
                drawTextures(ImageName.IMG_所耗金币框, 115, 196, 20);
                drawNeedMoney(i);
            }
            else
            {
                drawTextures(ImageName.IMG_无法升级, 251, 183, 20);
            }

            drawTextures(skillInfoImg[i], 87, 156, 20);
            drawTextures(ImageName.IMG_LV, 22, 207, 20);
            // The row's current level, drawn with the LV digit images.
            draw_numToTextures(num_lvNumImg, GameData.skill_wallet, 52, 207);
        }

        i += 1;
        // Row 1, the skill_barbell row.
        if (!isUnlocked(i))
        {
            drawTextures(ImageName.IMG_杠铃02, 46, 280, 3);
            drawTextures(ImageName.IMG_需要_等级开启, 157, 279, 20);
            draw_numToTextures(num_lvNumImg, unlockLevel[i], 225, 283);

        }
        else
        {
            drawTextures(ImageName.IMG_杠铃01, 46, 280, 3);
            if (GameData.skill_barbell < 50)
            {
                button_levelUp[i].drawButton();
                drawTextures(ImageName.IMG_所耗金币框, 115, 297, 20);

                drawNeedMoney(i);
            }
            else
            {
                drawTextures(ImageName.IMG_无法升级, 251, 284, 20);
            }
            drawTextures(skillInfoImg[i], 87, 257, 20);
            drawTextures(ImageName.IMG_LV, 22, 308, 20);
            draw_numToTextures(num_lvNumImg, GameData.skill_barbell, 52, 308);
        }

        i += 1;
        // Row 2, the skill_piggy row.
        if (!isUnlocked(i))
        {
            drawTextures(ImageName.IMG_储蓄罐02, 46, 381, 3);
            drawTextures(ImageName.IMG_需要_等级开启, 157, 380, 20);
            draw_numToTextures(num_lvNumImg, unlockLevel[i], 225, 384);

        }
        else
        {
            drawTextures(ImageName.IMG_储蓄罐01, 46, 381, 3);
            if (GameData.skill_piggy < 50)
            {
                button_levelUp[i].drawButton();
                drawTextures(ImageName.IMG_所耗金币框, 115, 398, 20);

                drawNeedMoney(i);
            }
            else
            {
                drawTextures(ImageName.IMG_无法升级, 251, 385, 20);
            }
            drawTextures(skillInfoImg[i], 87, 358, 20);
            drawTextures(ImageName.IMG_LV, 22, 409, 20);
            draw_numToTextures(num_lvNumImg, GameData.skill_piggy, 52, 409);
        }
        i += 1;
        // Row 3, the skill_luck row.
        if (!isUnlocked(i))
        {
            drawTextures(ImageName.IMG_幸运符02, 46, 482, 3);
            drawTextures(ImageName.IMG_需要_等级开启, 157, 481, 20);
            draw_numToTextures(num_lvNumImg, unlockLevel[i], 220, 485);

        }
        else
        {
            drawTextures(ImageName.IMG_幸运符01, 46, 482, 3);
            if (GameData.skill_luck < 50)
            {
                button_levelUp[i].drawButton();
                drawTextures(ImageName.IMG_所耗金币框, 115, 499, 20);
                drawNeedMoney(i);
            }
            else
            {
                drawTextures(ImageName.IMG_无法升级, 251, 486, 20);
            }
            drawTextures(skillInfoImg[i], 87, 459, 20);
            drawTextures(ImageName.IMG_LV, 22, 510, 20);
            draw_numToTextures(num_lvNumImg, GameData.skill_luck, 52, 510);
        }

        i += 1;
        // Row 4, the skill_vip row.
        if (!isUnlocked(i))
        {
            drawTextures(ImageName.IMG_VIP02, 46, 583, 3);
            drawTextures(ImageName.IMG_需要_等级开启, 157, 582, 20);
            draw_numToTextures(num_lvNumImg, unlockLevel[i], 220, 586);

        }
        else
        {
            drawTextures(ImageName.IMG_VIP01, 46, 583, 3);
            if (GameData.skill_vip < 50)
            {
                button_levelUp[i].drawButton();
                drawTextures(ImageName.IMG_所耗金币框, 115, 600, 20);

                drawNeedMoney(i);
            }
            else
            {
                drawTextures(ImageName.IMG_无法升级, 251, 587, 20);
            }
            drawTextures(skillInfoImg[i], 87, 560, 20);
            drawTextures(ImageName.IMG_LV, 22, 611, 20);
            draw_numToTextures(num_lvNumImg, GameData.skill_vip, 52, 611);
        }

        i += 1;
        // Row 5, the skill_timeLevel row.
        if (!isUnlocked(i))
        {
            drawTextures(ImageName.IMG_SKILLUP时间02, 46, 684, 3);
            drawTextures(ImageName.IMG_需要_等级开启, 157, 683, 20);
            draw_numToTextures(num_lvNumImg, unlockLevel[i], 220, 687);

        }
        else
        {
            drawTextures(ImageName.IMG_SKILLUP时间01, 46, 684, 3);
            if (GameData.skill_timeLevel < 50)
            {
                button_levelUp[i].drawButton();
                drawTextures(ImageName.IMG_所耗金币框, 115, 701, 20);
                drawNeedMoney(i);
            }
            else
            {
                drawTextures(ImageName.IMG_无法升级, 251, 688, 20);
            }
            drawTextures(skillInfoImg[i], 87, 661, 20);
            drawTextures(ImageName.IMG_LV, 22, 712, 20);
            draw_numToTextures(num_lvNumImg, GameData.skill_timeLevel, 52, 712);
        }

        i += 1;
        

        // Coin total from GameData.myMoney, drawn with the gold digit images.
        drawTextures(ImageName.IMG_金币数, 23, 766, 20);
        draw_numToTextures(num_goldNumImg, GameData.myMoney, 67, 782);

        drawRoleIcon();

        // Badges are drawn after the rows, so they sit on top of any row whose buyLevel entry is
        // still 0.
        for (i = 0; i < maxSkillXY.length; i++)
        {
            if (GameData.buyLevel[i] == 0)
            {
                drawMaxSkill(maxSkillXY[i][0], maxSkillXY[i][1]);
            }
        }

        // The angle moves by one degree per draw call, so the spin speed follows the draw rate
        // rather than run.
        skillUpAngle++;
        skillUpAngle %= 360;
        
        // Drawn last so the return button is above everything else.
        button_return.drawButton();
    }

    /**
     * Draws the rotating IMG_SKILLUP_转 region, sized from its getWidth_H and getHeight_H, at the
     * current skillUpAngle, then the IMG_SKILLUP_一键满级 image at the same point without rotation.
     */
    private void drawMaxSkill(float x, float y)
    {
        MyTexturesRegion   myTexturesRegion = getMyTextures(ImageName.IMG_SKILLUP_转);
        drawTextures(myTexturesRegion, x,y, myTexturesRegion.getWidth_H(), myTexturesRegion.getHeight_H(), skillUpAngle,3);
        drawTextures(ImageName.IMG_SKILLUP_一键满级, x, y, 3);
    }

    private void drawRoleIcon()
    {
        // Only values 0 and 1 draw a character; any other selectRole draws nothing.
        switch (GameData.selectRole)
        {
        case 0:
            drawTextures(manImg[roleFrame], 289, 854, 33);
            break;

        case 1:
            drawTextures(girlImg[roleFrame], 289, 854, 33);
            break;
        }
    }

    private void drawNeedMoney(int type)
    {
        // The cost sits 20 below the button row: y = 203 + type * 101, so type 0 gives 203 and
        // type 3 gives 506. A type outside 0 to 5 draws nothing.
        int drawX = 144;
        switch (type)
        {
        case 0:
            draw_numToTextures(needMoneyImg, getNeedMoney(0), drawX, 203);
            break;
        case 1:
            draw_numToTextures(needMoneyImg, getNeedMoney(1), drawX, 203 + type * 101);
            break;
        case 2:
            draw_numToTextures(needMoneyImg, getNeedMoney(2), drawX, 203 + type * 101);
            break;
        case 3:
            draw_numToTextures(needMoneyImg, getNeedMoney(3), drawX, 203 + type * 101);
            break;
        case 4:
            draw_numToTextures(needMoneyImg, getNeedMoney(4), drawX, 203 + type * 101);
            break;
        case 5:
            draw_numToTextures(needMoneyImg, getNeedMoney(5), drawX, 203 + type * 101);
            break;
        }
    }

    /**
     * Cost of the next level from the current level L: (L / 10 + 1) * L * 100 + 100 with integer
     * division. L = 0 gives 100, L = 9 gives 1 * 9 * 100 + 100 = 1000, L = 10 gives 2 * 10 * 100 +
     * 100 = 2100, L = 49 gives 5 * 49 * 100 + 100 = 24600. A type outside 0 to 5 returns 0.
     */
    private int getNeedMoney(int type)
    {
        int needMoney = 0;
        switch (type)
        {
        case 0:
            needMoney = (GameData.skill_wallet / 10 + 1) * GameData.skill_wallet * 100 + 100;
            break;
        case 1:
            needMoney = (GameData.skill_barbell / 10 + 1) * GameData.skill_barbell * 100 + 100;
            break;
        case 2:
            needMoney = (GameData.skill_piggy / 10 + 1) * GameData.skill_piggy * 100 + 100;
            break;
        case 3:
            needMoney = (GameData.skill_luck / 10 + 1) * GameData.skill_luck * 100 + 100;
            break;
        case 4:
            needMoney = (GameData.skill_vip / 10 + 1) * GameData.skill_vip * 100 + 100;
            break;
        case 5:
            needMoney = (GameData.skill_timeLevel / 10 + 1) * GameData.skill_timeLevel * 100 + 100;
            break;
        }
        return needMoney;
    }

    @Override
    protected void run()
    {
        // Both animations key off gameFrame: the background changes on multiples of 8 and the
        // character frame on multiples of 6.
        runNormalBg();
        if (gameFrame % 6 == 0)
        {
            roleFrame++;
            roleFrame %= 2;
        }
    }

    private void runNormalBg()
    {

        // With two background images, bgFrame alternates 0, 1, 0 every eighth frame.
        if (gameFrame % 8 == 0)
        {

            bgFrame++;
            bgFrame %= bgImg.length;

        }

    }

    @Override
    public void onTouch(int type, float x, float y, long downTime, long eventTime, int pointCount, int touchIndex)
    {
        switch (type)
        {
        // A press only marks the buttons it lands on; the actions for those buttons wait for
        // ACTION_UP.
        case MotionEvent.ACTION_DOWN:
            button_return.touch(x, y);
            int i =0;
            for(i =0; i < maxSkillXY.length; i++)
            {
                // Circle hit test: the touch counts if it lies closer than scaleSzieX(50) to the
                // row's badge centre, both taken through scaleSzieX and scaleSzieY.
                if(Math.hypot(x - scaleSzieX(maxSkillXY[i][0]), y - scaleSzieY(maxSkillXY[i][1])) < scaleSzieX(50))
                {
                    // Only rows whose buyLevel entry is 0 react, which matches the rows that draw
                    // shows a badge for.
                    if(GameData.buyLevel[i] == 0)
                    {
                        // With MyActivity.isFree set, the row is maxed at once through
                        // GameData.maxLevel; otherwise a message goes to MyActivity. Row i sends i
                        // + 4 (4 to 9) when GameData.buyGame is 1, and 100 in any other case.
                        if(MyActivity.isFree)
                        {
                           GameData.maxLevel(i);
                        }
                        else
                       switch (i)
                        {
                        case 0:
                            if(GameData.buyGame == 1)
                            {
                                MyActivity.sendGameMessage(4);
                            }
                            else
                            {
                                MyActivity.sendGameMessage(100);
                            }
                            break;
                            
                        case 1:
                           if(GameData.buyGame == 1)
                           {
                               MyActivity.sendGameMessage(5);
                           }
                           else
                          {
                               MyActivity.sendGameMessage(100);
                          } 
                           break;
                            
                        case 2:
                           if(GameData.buyGame == 1)
                           {
                               MyActivity.sendGameMessage(6);
                           }
                           else
                          {
                               MyActivity.sendGameMessage(100);
                          } 
                            break;
                            
                        case 3:
                            if(GameData.buyGame == 1)
                            {
                                MyActivity.sendGameMessage(7);
                            }
                            else
                           {
                                MyActivity.sendGameMessage(100);
                           } 
                            break;
                        case 4:
                            if(GameData.buyGame == 1)
                            {
                                MyActivity.sendGameMessage(8);
                            }
                            else
                           {
                                MyActivity.sendGameMessage(100);
                           } 
                            break;
                        case 5:
                            if(GameData.buyGame == 1)
                            {
                                MyActivity.sendGameMessage(9);
                            }
                            else
                           {
                                MyActivity.sendGameMessage(100);
                           } 
                            break;
                            
                        }
                    }
                }
            }
            
            // A locked row has no upgrade button, so only open rows take the press. A row at the
            // level cap still does; the upgrade handler rechecks the cap before charging.
            for (i = 0; i < button_levelUp.length; i++)
            {
                if (isUnlocked(i))
                {
                    button_levelUp[i].touch(x, y);
                }
            }

            break;

        // An action fires only if the press started on that same button (isTouch()) and the
        // release also falls inside it (isTouch(x, y)).
        case MotionEvent.ACTION_UP:
            if (button_return.isTouch())
            {
                if (button_return.isTouch(x, y))
                {
                    // lastState values other than the two constants leave the screen unchanged.
                    if(!isChildState)
                    {
                       switch (lastState)
                       {
                       case LASTSTATE_SELECTMOD:
                           setGameState(STSelectMod.class);
                           isChildState = false;
                           break;
                           
                           case LASTSTATE_SELECTMISSION:
                               setGameState(STSelectMission.class);
                               isChildState = false;
                               break;
                       
                       }
                    }
                    else
                    {
                        // The child-state path hands control back to the running game rather than
                        // picking a select screen.
                        STGamePlay.resumePlay();
                        isChildState = false;
                    }
                }
            }

            // Only buttons marked on ACTION_DOWN can pass, and only open rows were marked, so a
            // locked row never reaches touchSkillLevelDonw.
            for (i = 0; i < button_levelUp.length; i++)
            {
                if (button_levelUp[i].isTouch())
                {
                    if (button_levelUp[i].isTouch(x, y))
                    {
                        touchSkillLevelDonw(i);

                    }
                }
            }
            
            // Every button is released after each ACTION_UP so a later release cannot fire a
            // button pressed in an earlier gesture.
            for (i = 0; i < button_levelUp.length; i++)
            {
                button_levelUp[i].releaseButton();
            }

            button_return.releaseButton();
            break;

        }

    }

    /**
     * Buys one level for row i when it is below 50 and myMoney covers the cost. getNeedMoney is
     * read before the level rises, so the charge is the current level's price: skill_wallet 12
     * with 3000 coins costs 2500, leaves 500 and sets the level to 13. An i outside 0 to 5 does
     * nothing.
     */
    private void touchSkillLevelDonw(int i)
    {
        switch (i)
        {
        case 0:
            // The cap of 50 is checked again here because a row at the cap still takes the press.
            if (GameData.skill_wallet < 50 && GameData.myMoney >= getNeedMoney(i))
            {
                GameData.myMoney -= getNeedMoney(i);
                GameData.skill_wallet++;
                // Saved after both the coin deduction and the level rise, so the stored data holds
                // both changes together.
                GameData.saveData();
                sound_play(R.raw.sound_queding);
            }
            break;
        
        case 1:
            if (GameData.skill_barbell < 50 && GameData.myMoney >= getNeedMoney(i))
            {
                GameData.myMoney -= getNeedMoney(i);
                GameData.skill_barbell++;
                GameData.saveData();
                sound_play(R.raw.sound_queding);
            }
            break;
        
        case 2:
            if (GameData.skill_piggy < 50 && GameData.myMoney >= getNeedMoney(i))
            {
                GameData.myMoney -= getNeedMoney(i);
                GameData.skill_piggy++;
                GameData.saveData();
                sound_play(R.raw.sound_queding);
            }
            break;

        case 3:
            if (GameData.skill_luck < 50 && GameData.myMoney >= getNeedMoney(i))
            {
                GameData.myMoney -= getNeedMoney(i);
                GameData.skill_luck++;
                GameData.saveData();
                sound_play(R.raw.sound_queding);
            }
            break;
        case 4:
            if (GameData.skill_vip < 50 && GameData.myMoney >= getNeedMoney(i))
            {
                GameData.myMoney -= getNeedMoney(i);
                GameData.skill_vip++;
                GameData.saveData();
                sound_play(R.raw.sound_queding);
            }
            break;
        case 5:
            if (GameData.skill_timeLevel < 50 && GameData.myMoney >= getNeedMoney(i))
            {
                GameData.myMoney -= getNeedMoney(i);
                GameData.skill_timeLevel++;
                GameData.saveData();
                sound_play(R.raw.sound_queding);
            }
            break;

        }
    }
}
