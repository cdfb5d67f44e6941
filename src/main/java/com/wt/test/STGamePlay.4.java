package com.wt.test;

import javax.microedition.khronos.opengles.GL10;
import wt.framework.GameState;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;

/**
 * Game state that draws play, shop, level-up, training hints and the gift-box screen. In training
 * mode it dims the main scene and overlays hints chosen by trainingState.
 */
public class STGamePlay extends GameState {
    private MyButton_textures button_returnMenu;

    private int flashAngle;
    private int bigFlashAngle;
    private int bgFrame;
    private int[] bgImg;

    private int roleIconFrame;

    private int[] levelUpNumImg;
    private int[] ggIconImg;
    private int[] mmIconImg;
    private int[] num_goldNum;

    private int showLevelup_getSkill;

    // 是否处于教学模式
    private boolean isTraining;

    private float cardX, cardY;
    private float width, height;

    private int flashCardRow = -1;
    private int flashCardCol = -1;

    private int otherFlashRow, otherFlashCol;

    private float iconWidth, iconHeight;

    private int showUseFrame;
    private int[] showUseImg;

    private int tishiFrame;
    private int[] tishiImg;

    private boolean isShowGetGift;

    // 是否显示暂停
    private boolean isPause;

    private STShop stShop;

    /**
     * Uses the same dim, draw, restore, overlay order as drawPlay, applied to the shop.
     */
    private void drawShop(GL10 gl) {

        if (isTraining) {
            // 使商店背景不亮
            this.drawGLcolor(0.6f, 0.6f, 0.6f, 1.0f);
            stShop.draw(gl);
            // 恢复颜色
            glClearColor();

            drawTraining();
        } else {
            stShop.draw(gl);
        }

    }

    private int map[][];

    private int cardFrame[];

    private int icons[][];

    private float iconPx;
    private float iconPy;

    /**
     * Draws the play or pause screen. In training mode the scene is tinted to 0.6 first, and the
     * colour is restored before drawTraining, so the hint overlay stays at full brightness over a
     * dimmed scene. Drawing the overlay before the restore would dim it too.
     */
    private void drawPlay() {
        if (!isPause) {
            if (isTraining) {
                // 使PLAY区域背景不亮
                this.drawGLcolor(0.6f, 0.6f, 0.6f, 1.0f);
                drawPlaying();
                // 恢复颜色
                glClearColor();
                drawTraining();
            } else {
                drawPlaying();
            }
        } else {
            if (isTraining) {
                // 使PLAY区域背景不亮
                this.drawGLcolor(0.6f, 0.6f, 0.6f, 1.0f);
                drawPause();
                // 恢复颜色
                glClearColor();
                drawTraining();
            } else {
                drawPause();
            }
        }
    }

    // 教学模式 0 是闪 卡 提 示，1 是 技 能 升 级 教 学
    private int trainingState;

    /**
     * Only training states 0 and 1 draw a hint; any other value leaves the scene dimmed with no
     * overlay.
     */
    private void drawTraining() {
        switch (trainingState) {
            case 0:
                drawTrainingFlashCard();
                break;
            case 1:
                drawTrainingSkillUp();
                break;
        }
    }

    private int training_skillUpState;

    private void drawTrainingSkillUp() {
        switch (training_skillUpState) {
            case 0:
                // -------------气泡
                drawTextures(ImageName.IMG_JIAOXUE_02, 240, 640, 17);
                drawTextures(ImageName.IMG_LEVELUP_GG01, 260, 854, 0x00000020 | 0x00000001);
                drawUi_roleIcon();
                drawTextures(showUseImg[showUseFrame], 65, 45, 0x00000003);
                drawTextures(ImageName.IMG_JIAOXUE_SHOU, 50, 28, 0x00000010 | 0x00000004);
                break;
            case 1:
                // -------------气泡
                drawTextures(ImageName.IMG_JIAOXUE_01, 240, 640, 17);
                break;
        }
    }

    private int training_falshCardState;

    /**
     * Steps 0 and 1 point at the first and second card of a flash pair. Steps 2 to 7 show message
     * bubbles, and steps 3 to 5 also point at the pause, shop and exchange buttons. Other values
     * draw nothing.
     */
    private void drawTrainingFlashCard() {

        switch (training_falshCardState) {
            case 0:
                drawTraining_flashTishi();
                drawTextures(showUseImg[showUseFrame], flashCardRow * width
                        + cardX - iconWidth + iconPx,
                        (flashCardCol) * height + iconHeight + cardY + iconPy, 3);
                // The hand is drawn 15 left of and 17 above the highlight point, so it points at
                // the hinted card.
                drawTextures(ImageName.IMG_JIAOXUE_SHOU, flashCardRow * width
                        + cardX - iconWidth + iconPx - 15,
                        (flashCardCol) * height + iconHeight + cardY + iconPy - 17, 0x00000010 | 0x00000004);
                break;
            case 1:
                drawTraining_flashTishi();
                drawTextures(showUseImg[showUseFrame], otherFlashRow * width
                        + cardX - iconWidth + iconPx,
                        (otherFlashCol) * height + iconHeight + cardY + iconPy, 3);
                drawTextures(ImageName.IMG_JIAOXUE_SHOU, otherFlashRow * width
                        + cardX - iconWidth + iconPx - 15,
                        (otherFlashCol) * height + iconHeight + cardY + iconPy - 17, 0x00000010 | 0x00000004);
                break;
            case 2:
                // -------------气泡
                drawTextures(ImageName.IMG_JIAOXUE_03, 240, 640, 17);
                // -------------桃心
                drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
                break;
            case 3:
                // -------------气泡
                drawTextures(ImageName.IMG_JIAOXUE_04, 240, 640, 17);
                // -------------桃心
                drawTextures(ImageName.IMG_LEVELUP_GG01, 260, 854, 0x00000020 | 0x00000001);

                drawTextures(getMyTextures(ImageName.IMG_暂停), 430, 807, 0x00000003);
                drawTextures(showUseImg[showUseFrame], 430, 807, 0x00000003);
                drawTextures(ImageName.IMG_JIAOXUE_SHOU, 415, 790, 0x00000010 | 0x00000004);
                break;
            case 4: {
                // -------------桃心
                drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
                // -------------旋转动画
                MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光晕);
                // 旋转
                drawTextures(myTexturesRegion, 240, 645, myTexturesRegion.getWidth_H(),
                        myTexturesRegion.getHeight_H(), this.flashAngle, 3);
                // Cases 4 and 5 share flashAngle, so the glow keeps its angle when the step
                // changes. The modulo keeps it in 0 to 359.
                this.flashAngle++;
                this.flashAngle = this.flashAngle % 360;
                // -------------购物车按钮
                drawTextures(getMyTextures(ImageName.IMG_购物车图标), 240, 645, 0x00000003);
                drawTextures(showUseImg[showUseFrame], 240, 645, 0x00000003);
                drawTextures(ImageName.IMG_JIAOXUE_SHOU, 225, 628, 0x00000010 | 0x00000004);
                // -------------人物提示
                drawTextures(ImageName.IMG_JIAOXUE_05, 240, 810, 17);
            }
            break;
            case 5: {
                // -------------桃心
                drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
                // -------------旋转动画
                MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光晕BIG);
                // 旋转
                drawTextures(myTexturesRegion, 381, 622, myTexturesRegion.getWidth_H(),
                        myTexturesRegion.getHeight_H(), this.flashAngle, 3);
                this.flashAngle++;
                this.flashAngle = this.flashAngle % 360;
                // -------------道具兑换按钮
                drawTextures(ImageName.IMG_SHOP道具兑换, 381, 622, 0x00000003);
                drawTextures(showUseImg[showUseFrame], 381, 622, 0x00000003);
                drawTextures(ImageName.IMG_JIAOXUE_SHOU, 366, 622 - 17, 0x00000010 | 0x00000004);
                // -------------人物提示
                drawTextures(ImageName.IMG_JIAOXUE_06, 240, 645, 17);
            }
            break;
            case 6:
                // -------------桃心
                drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
                // -------------人物提示
                drawTextures(ImageName.IMG_JIAOXUE_07, 240, 645, 17);
                break;
            case 7:
                // -------------桃心
                drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
                // -------------人物提示
                drawTextures(ImageName.IMG_JIAOXUE_08, 240, 645, 17);
                break;
        }
    }

    private void drawTraining_flashTishi() {
        // 画提示背景
        // -------------气泡
        drawTextures(ImageName.IMG_JIAOXUE_09, 240, 640, 17);
        // 提示光晕
        if (tishiFrame != -1) {
            // Highlight position: x = row * width + cardX - iconWidth + iconPx, y = col * height +
            // iconHeight + cardY + iconPy. For example, row 2, width 60, cardX 10, iconWidth 20
            // and iconPx 5 give x = 115. Row moves along x and col along y.
            drawTextures(tishiImg[tishiFrame], flashCardRow * width + cardX - iconWidth + iconPx,
                    (flashCardCol) * height + iconHeight + cardY + iconPy, 3);

        }
        // 第一个
        if (flashCardRow != -1 && flashCardCol != -1) {
            // 第一张 需要闪的什么卡片
            int temp0;
            // 第一张闪卡的帧缓存数据
            int temp1;
            // A map value of -1 marks a cell with no card. Otherwise the value selects both the
            // card's frame counter in cardFrame and its row in icons. A frame of -1 means the card
            // is not drawn this time.
            temp0 = map[flashCardRow][flashCardCol];
            if (temp0 != -1) {
                temp1 = cardFrame[map[flashCardRow][flashCardCol]];
                if (temp1 != -1) {
                    drawTextures(getMyTextures(icons[temp0][temp1]), flashCardRow * width
                            + cardX - iconWidth + iconPx, (flashCardCol) * height + iconHeight + cardY + iconPy, 3);
                }
            }
        }
        // 第二个
        int temp0;
        int temp1;
        // 第二个光晕
        drawTextures(tishiImg[tishiFrame], otherFlashRow * width + cardX - iconWidth + iconPx,
                (otherFlashCol) * height + iconHeight + cardY + iconPy, 3);
        // 需要闪的下一张卡片
        temp0 = map[otherFlashRow][otherFlashCol];
        if (temp0 != -1) {
            // 下一张需要闪的帧缓存数据
            temp1 = cardFrame[map[otherFlashRow][otherFlashCol]];
            drawTextures(getMyTextures(icons[temp0][temp1]), otherFlashRow * width
                    + cardX - iconWidth + iconPx, (otherFlashCol) * height + iconHeight + cardY + iconPy, 3);
            // -------------桃心
            drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
        }
    }

    private void drawLevelUp() {
        // 背景
        drawTextures(getMyTextures(this.bgImg[bgFrame]), 0, 0, 0x00000014);
        MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_大旋转光晕);
        int ox = (int) myTexturesRegion.getWidth_H();
        int oy = (int) myTexturesRegion.getHeight_H();

        drawTextures(myTexturesRegion, 240, 160, ox, oy, this.bigFlashAngle, 3);
        // Advances one degree per drawn frame, a full turn every 360 frames.
        this.bigFlashAngle++;
        this.bigFlashAngle = this.bigFlashAngle % 360;

        // 升级
        drawTextures(ImageName.IMG_LEVELUP_标题, 240, 109, 17);
        // 第几级
        drawTextures(ImageName.IMG_LEVELUP_LV, 146, 223, 0x00000010 | 0x00000004);
        // 画等级
        draw_numToTextures(levelUpNumImg, getPlayerLevel(), 247, 223);

        // 奖励框
        if (!isShowGetGift) {
            // While isShowGetGift is false, the random gift from getRanGiftIndex is shown. Once it
            // is true, the skill panel replaces it and the coin line moves up 20, from 575 and 590
            // to 555 and 570.
            drawTextures(ImageName.IMG_恭喜获得框, 240, 415, 0.7f, 3);
            // 画随机道具
            drawGetRanGift(240, 415);
            // 获得金币_通用游戏中金币获得效果
            drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, 146, 575, 0x00000010 | 0x00000004);
            // 画升级获得的金币 数字
            draw_numToTextures(num_goldNum, 200, 231, 590);
        } else {
            // ---------------------恭喜获得奖励
            drawTextures(ImageName.IMG_LEVELUP_奖励框, 240, 298, 17);
            drawLevelUp_getSkill();
            // 获得金币_通用游戏中金币获得效果
            drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, 146, 555, 0x00000010 | 0x00000004);
            // 画升级获得的金币 数字
            draw_numToTextures(num_goldNum, 200, 231, 570);
        }

        button_returnMenu.drawButton();
        // 人物ICON
        drawRoleIcon();
    }

    private int getRanGiftIndex;

    /**
     * Uses the same 0 to 12 image order as drawGetGift. An index outside that range draws no gift.
     */
    private void drawGetRanGift(float drwaX, float drawY) {
        switch (this.getRanGiftIndex) {
            case 0:
                drawTextures(ImageName.IMG_GIFT_冰淇淋, drwaX, drawY, 0x00000003);
                break;
            case 1:
                drawTextures(ImageName.IMG_GIFT_饼干, drwaX, drawY, 0x00000003);
                break;
            case 2:
                drawTextures(ImageName.IMG_GIFT_船, drwaX, drawY, 0x00000003);
                break;
            case 3:
                drawTextures(ImageName.IMG_GIFT_蛋糕, drwaX, drawY, 0x00000003);
                break;
            case 4:
                drawTextures(ImageName.IMG_GIFT_飞机, drwaX, drawY, 0x00000003);
                break;
            case 5:
                drawTextures(ImageName.IMG_GIFT_鼓, drwaX, drawY, 0x00000003);
                break;
            case 6:
                drawTextures(ImageName.IMG_GIFT_乒乓球, drwaX, drawY, 0x00000003);
                break;
            case 7:
                drawTextures(ImageName.IMG_GIFT_汽车, drwaX, drawY, 0x00000003);
                break;
            case 8:
                drawTextures(ImageName.IMG_GIFT_球, drwaX, drawY, 0x00000003);
                break;
            case 9:
                drawTextures(ImageName.IMG_GIFT_鞋子, drwaX, drawY, 0x00000003);
                break;
            case 10:
                drawTextures(ImageName.IMG_GIFT_熊, drwaX, drawY, 0x00000003);
                break;
            case 11:
                drawTextures(ImageName.IMG_GIFT_鸭子, drwaX, drawY, 0x00000003);
                break;
            case 12:
                drawTextures(ImageName.IMG_GIFT_PASS卡, drwaX, drawY, 0x00000003);
                break;
        }
    }

    private void drawRoleIcon() {
        switch (GameData.selectRole) {
            case 0:
                // 阿凯
                drawTextures(ggIconImg[roleIconFrame], 395, 854, 0x00000020 | 0x00000001);
                break;
            case 1:
                // 小美
                drawTextures(mmIconImg[roleIconFrame], 395, 854, 0x00000020 | 0x00000001);
                break;
        }
        // The role icon switches between frames 0 and 1 every 7 game frames, so each icon array
        // needs at least two entries. A role other than 0 or 1 draws nothing but still advances
        // the frame.
        if (gameFrame % 7 == 0) {
            roleIconFrame++;
            roleIconFrame = roleIconFrame % 2;
        }
    }

    // 画升级获得的技能
    private void drawLevelUp_getSkill() {
        // Cases 0 to 5 each draw the skill image at y 410 and its caption at y 522; other values
        // draw nothing.
        switch (showLevelup_getSkill) {
            case 0:
                // 时间
                drawTextures(ImageName.IMG_LEVELUP_时间, 240, 410,
                        0x00000003);
                // 文字时间
                drawTextures(ImageName.IMG_文字时间, 240, 522,
                        0x00000003);
                break;
            case 1:
                // 钱包
                drawTextures(ImageName.IMG_LEVELUP_钱包, 240, 410,
                        0x00000003);
                // 文字钱包
                drawTextures(ImageName.IMG_文字钱包, 240, 522,
                        0x00000003);
                break;
            case 2:
                // 杠铃
                drawTextures(ImageName.IMG_LEVELUP_杠铃, 240, 410,
                        0x00000003);
                // 文字杠铃
                drawTextures(ImageName.IMG_文字杠铃, 240, 522,
                        0x00000003);
                break;
            case 3:
                // 幸运符
                drawTextures(ImageName.IMG_LEVELUP_幸运符, 240, 410,
                        0x00000003);
                // 文字幸运符
                drawTextures(ImageName.IMG_文字幸运符, 240, 522,
                        0x00000003);
                break;
            case 4:
                // 储蓄罐
                drawTextures(ImageName.IMG_LEVELUP_储蓄罐, 240, 410,
                        0x00000003);
                // 文字储蓄罐
                drawTextures(ImageName.IMG_文字储蓄罐, 240, 522,
                        0x00000003);
                break;
            case 5:
                // VIP
                drawTextures(ImageName.IMG_LEVELUP_VIP, 240, 410,
                        0x00000003);
                // 文字VIP
                drawTextures(ImageName.IMG_文字VIP, 240, 522,
                        0x00000003);
                break;
        }
    }

    private int giftBgFrame;
    private int[] giftBgImg;

    /**
     * Draws the four-box gift screen. Frames sit at x 43 and 264 and at y 159 and 439, and each
     * box is drawn 18 to the right of its frame's x. giftState 0 shows all boxes closed, 1
     * animates the chosen box, and 2 holds that animation on its last frame and adds the reward.
     */
    private void drawZhadan() {
        // 背景
        drawTextures(this.giftBgImg[giftBgFrame], 0, 0,
                0x00000014);
        // ----------------标题GIFT
        drawTextures(ImageName.IMG_GIFT_标题, 240, 42,
                17);

        // ----------------盒子的框
        // 第一个
        drawTextures(ImageName.IMG_礼盒框, 43, 159,
                0x00000014);
        // 第二个
        drawTextures(ImageName.IMG_礼盒框, 264, 159,
                0x00000014);
        // 第三个
        drawTextures(ImageName.IMG_礼盒框, 43, 439,
                0x00000014);
        // 第四个
        drawTextures(ImageName.IMG_礼盒框, 264, 439,
                0x00000014);
        // ------------------画盒子
        switch (giftState) {
            case 0:
                // 第一个
                drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
                        0x00000014);
                // 第二个
                drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
                        0x00000014);
                // 第三个
                drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
                        0x00000014);
                // 第四个
                drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
                        0x00000014);
                break;
            case 1:
                // 被点击的盒子开盒动画
                drawTextures(this.giftOpenImg[this.giftOpenIndex][this.giftOpenFrame],
                        this.giftOpenXY[this.giftOpenIndex][0],
                        this.giftOpenXY[this.giftOpenIndex][1], 0x00000014);
                // 没打开的盒子
                drawOtherBox();
                break;
            case 2:
                // 被点击的背景盒子
                drawTextures(this.giftOpenImg[this.giftOpenIndex][this.giftOpenFrame],
                        this.giftOpenXY[this.giftOpenIndex][0],
                        this.giftOpenXY[this.giftOpenIndex][1], 0x00000014);
                // 没打开的盒子
                drawOtherBox();
                drawGetGift();
                break;
        }
    }


    private int getGiftIndex;
    private int giftFlashAngle;

    private void drawGetGift() {
        // 框
        int drwaX = 240;
        int drawY = 410;
        // 光晕
        MyTexturesRegion temp0 = getMyTextures(ImageName.IMG_GIFT旋转光晕);
        float w_h = temp0.getWidth_H();
        float h_h = temp0.getHeight_H();
        drawTextures(ImageName.IMG_GIFT旋转光晕, drwaX, 255, w_h, h_h, this.giftFlashAngle, 3);
        this.giftFlashAngle++;
        // Keeps the reward glow angle in 0 to 359.
        this.giftFlashAngle %= 360;
        // 框
        drawTextures(ImageName.IMG_恭喜获得框, drwaX, drawY, 3);
        // ----------绘制 道具
        switch (this.getGiftIndex) {
            case 0:
                drawTextures(ImageName.IMG_GIFT_冰淇淋, drwaX, drawY, 0x00000003);
                break;
            case 1:
                drawTextures(ImageName.IMG_GIFT_饼干, drwaX, drawY, 0x00000003);
                break;
            case 2:
                drawTextures(ImageName.IMG_GIFT_船, drwaX, drawY, 0x00000003);
                break;
            case 3:
                drawTextures(ImageName.IMG_GIFT_蛋糕, drwaX, drawY, 0x00000003);
                break;
            case 4:
                drawTextures(ImageName.IMG_GIFT_飞机, drwaX, drawY, 0x00000003);
                break;
            case 5:
                drawTextures(ImageName.IMG_GIFT_鼓, drwaX, drawY, 0x00000003);
                break;
            case 6:
                drawTextures(ImageName.IMG_GIFT_乒乓球, drwaX, drawY, 0x00000003);
                break;
            case 7:
                drawTextures(ImageName.IMG_GIFT_汽车, drwaX, drawY, 0x00000003);
                break;
            case 8:
                drawTextures(ImageName.IMG_GIFT_球, drwaX, drawY, 0x00000003);
                break;
            case 9:
                drawTextures(ImageName.IMG_GIFT_鞋子, drwaX, drawY, 0x00000003);
                break;
            case 10:
                drawTextures(ImageName.IMG_GIFT_熊, drwaX, drawY, 0x00000003);
                break;
            case 11:
                drawTextures(ImageName.IMG_GIFT_鸭子, drwaX, drawY, 0x00000003);
                break;
            case 12:
                drawTextures(ImageName.IMG_GIFT_PASS卡, drwaX, drawY, 0x00000003);
                break;
        }
    }

    private int[] giftOpenImg[];

    private int giftOpenIndex;

    private int giftOpenFrame;

    private int[][] giftOpenXY;

    /**
     * Draws the three boxes other than giftOpenIndex, so the chosen box is not also drawn closed
     * beside its animation.
     */
    private void drawOtherBox() {
        switch (this.giftOpenIndex) {
            case 0:
                // 第二个
                drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
                        0x00000014);
                // 第三个
                drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
                        0x00000014);
                // 第四个
                drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
                        0x00000014);
                break;
            case 1:
                // 第一个
                drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
                        0x00000014);
                // 第三个
                drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
                        0x00000014);
                // 第四个
                drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
                        0x00000014);
                break;
            case 2:
                // 第一个
                drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
                        0x00000014);
                // 第二个
                drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
                        0x00000014);

                // 第四个
                drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
                        0x00000014);
                break;
            case 3:
                // 第一个
                drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
                        0x00000014);
                // 第二个
                drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
                        0x00000014);
                // 第三个
                drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
                        0x00000014);
                break;
        }
    }

    // 0 是 盒 子 没打开 状态, 1 是 盒 子 打开动画 状态 , 2 画出打开盒子 获得道具状态
    private int giftState;

    private void runZhadan() {
        runZhadanBg();
    }

    private void runZhadanBg() {
        // The background alternates between frames 0 and 1 every 8 game frames, so giftBgImg needs
        // at least two entries.
        if (gameFrame % 8 == 0) {
            this.giftBgFrame++;
            this.giftBgFrame = this.giftBgFrame % 2;
        }
        switch (giftState) {
            case 0:
                break;
            case 1:
                // The open animation advances one frame every third game frame.
                if (gameFrame % 3 == 0) {
                    this.giftOpenFrame++;
                    // Once the frame counter passes the last open-animation frame, it is clamped
                    // back to that frame. In state 2, drawZhadan then keeps showing the opened box
                    // instead of indexing past the array. The array for the chosen box must hold
                    // at least one frame, or the clamp leaves -1.
                    if (this.giftOpenFrame > giftOpenImg[giftOpenIndex].length - 1) {
                        this.giftOpenFrame = giftOpenImg[giftOpenIndex].length - 1;
                        // Leaving state 1 here makes the roll, the gift count, the save and the
                        // sound happen once per opening. State 2 does nothing further in this
                        // method.
                        giftState = 2;
                        // 随机获得道具
                        // 总共13中道具
                        this.getGiftIndex = nextInt(13);
                        /* 保存数据 */
                        // 获得道具 更改道具数量
                        addGift(this.getGiftIndex);
                        // 打开过的盒子
                        GameData.giftOpen[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] = 1;
                        GameData.saveData();

                        sound_play(R.raw.sound_huodewanju);
                    }
                }
                break;
            case 2:
                break;
        }

    }

    // 道具添加一个 数量
    private void addGift(int getGiftIndex) {
        // Indices 0 to 12 follow the same order as the images in drawGetGift. Index 12 raises the
        // pass card count rather than a gift count. Any other index adds nothing, yet the caller
        // still saves.
        switch (getGiftIndex) {
            case 0:
                GameData.giftNum_ice++;
                break;
            case 1:
                GameData.giftNum_biscuit++;
                break;
            case 2:
                GameData.giftNum_ship++;
                break;
            case 3:
                GameData.giftnum_cake++;
                break;
            case 4:
                GameData.giftNum_air++;
                break;
            case 5:
                GameData.giftNum_drum++;
                break;
            case 6:
                GameData.giftNum_pp++;
                break;
            case 7:
                GameData.giftNum_car++;
                break;
            case 8:
                GameData.giftNum_ball++;
                break;
            case 9:
                GameData.giftNum_skates++;
                break;
            case 10:
                GameData.giftNum_bear++;
                break;
            case 11:
                GameData.giftNum_duck++;
                break;
            case 12:
                GameData.itemNum_passcardNum++;
                break;
        }
    }

}
