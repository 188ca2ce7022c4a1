package cyjx.game.view;
import android.graphics.Canvas;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.AddSecond;
import cyjx.game.element.Boom;
import cyjx.game.element.Bottle;
import cyjx.game.element.Clock;
import cyjx.game.element.Lianji;
import cyjx.game.element.LianjiBreak;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Start;
import cyjx.game.element.Tomato;
import cyjx.game.element.Up;
import cyjx.game.tool.Utils;

/**
 * Draws one frame of the timed stage for any of three backdrops. Each backdrop method layers the
 * same elements in a fixed order: sky, clouds, ground, bottle, HUD, progress bar, pits and NPCs,
 * effects, overlays, countdown. Later draws cover earlier ones, so moving a step changes what is
 * on top.
 */
public class TiaoZhan_View {
    Tomato[] tomato;
    Tomato[] Prince;
    Tomato[] spriteGH;
    SpPlant[] SmallPanda;
    SpPlant[] oldWitch;
    SpPlant[] oldFairy;
    SpPlant[] Boom;
    SpPlant[] goldTudu;
    SpPlant[] spGoldTudu;
    SpPlant[] spriteplant;
    SpPlant[] unicorn;
    SpPlant[] noble;
    SpPlant[] corpse;
    SpPlant[] caption;
    SpPlant[] vampire;
    SpPlant[] timeTudu;
    SpPlant[] babyTudu;
    SpPlant[] flower;
    SpPlant[] astronaut;
    SpPlant[] mummy;
    DoDealAndUi ddu;
    public Bottle bottle;
    Lianji[] lianji;
    LianjiBreak[] lianjiBreak;
    AddSecond[] addSecond;
    Start[] clockSatrt;
    Clock[] clock;
    Up[] upJudge;
    Boom[] boom;
    Up[] cutDown10Sec;
    Up[] gainAll;

    public static int time;
    public static int progressTimeStep;

    public static int currentLevel;// 当前关卡
    public static int currentScence;
    public boolean isBoomPause;

    int proIconIndex;
    float[] proIconStartXY;

    public static int gameGrade;
    float[] kingdomgardenXY;
    float[] cloud_1XY;
    float[] cloud_2XY;
    float[] magicalforestXY;
    float[] moonlightcemeteryXY;
    float[][] progressXY;
    float[] showLevelXY;
    float[] showLevelNumXY;
    float[][] showLevelNumPos;
    float[] gradeIconXY;
    float[] gameGradeXY;
    float[][] gameGradeRectF;
    float[] pauseButtonXY;
    int pauseIndex;
    public static int[] currentUseDaoju;
    boolean isDoMask = false;
    boolean isGameEnd = false;

    /**
     * Paints the magical forest backdrop, then the shared layers. Unlike the other two scenes, the
     * sky is drawn at y=1 rather than 0.
     */
    public void magicalforestDraw(Canvas canvas) {
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforestSky, 0, 1, ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforestCloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforestCloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforest, magicalforestXY[0], magicalforestXY[1], ddu.paint);

        bottle.draw(canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.pauseButton[pauseIndex], pauseButtonXY[0], pauseButtonXY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.showLevel, showLevelXY[0], showLevelXY[1], ddu.paint);
        // Levels below 1 still show 1, so the level counter never reads 0 or a negative number.
        if (currentLevel < 1) {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, 1, showLevelNumXY[0],
                    showLevelNumXY[1], canvas);
        } else {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, currentLevel,
                    showLevelNumXY[0], showLevelNumXY[1], canvas);
        }
        canvas.drawBitmap(ddu.tiaoZhanRes.grade_icon, gradeIconXY[0], gradeIconXY[1], ddu.paint);
        ddu.utils.drawAnyNumberAlignLeft(gameGradeRectF, ddu.tiaoZhanRes.gate_Grade, gameGrade, gameGradeXY[0],
                gameGradeXY[1], canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.progress[0], progressXY[0][0], progressXY[0][1], ddu.paint);
        // The save/restore pair keeps the scale applied to progress[1] only. Without it, every
        // later bitmap in the frame would be squeezed too.
        canvas.save();
        // Shrinks the remaining-time bar horizontally around the fixed pivot (382, 52). The factor
        // is the fraction of time left, e.g. time 60 with progressTimeStep 15000 gives
        // (60000-15000)/60000 = 0.75. A time of 0 makes the divisor zero, so the float scale
        // becomes NaN or infinite.
        canvas.scale((time * 1000 - progressTimeStep) * 1.0f / (time * 1000), 1, 382, 52);
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[1], progressXY[1][0], progressXY[1][1], ddu.paint);
        canvas.restore();
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[2], progressXY[2][0], progressXY[2][1], ddu.paint);

        // The icon moves right by up to 280 pixels as the time used grows, e.g. 15000 of 60000 ms
        // puts it at 70 past proIconStartXY[0]. It always draws proIcon[0], but lifts it by the
        // height of proIcon[proIconIndex], so the two frames are expected to share a height.
        canvas.drawBitmap(ddu.tiaoZhanRes.proIcon[0],
                proIconStartXY[0] + 280 * (progressTimeStep * 1.0f / (time * 1000)),
                proIconStartXY[1] - ddu.tiaoZhanRes.proIcon[proIconIndex].getHeight(), ddu.paint);
        // 土坑和Npc=====================
        drawTukenAndNpcLevel(canvas, 0, 2, 1);
        drawTukenAndNpcLevel(canvas, 3, 6, 1);
        drawTukenAndNpcLevel(canvas, 7, 9, 2);
        drawTukenAndNpcLevel(canvas, 10, 13, 2);
        // 采完后的Npc=====================
        drawNpcFull(canvas);
        // During a bomb pause the translucent black fill dims everything drawn so far. The prop UI
        // and harvested shared NPCs come after it and stay bright.
        if (isBoomPause)
            canvas.drawColor(0x9f000000);
        // 道具显示
        daojuUiDraw(canvas);
        // 公用的已采收的NPC
        drawPublicNpcFull(canvas);
        bottle.drawStart(canvas);
        // The loop bounds are fixed counts, so each effect array must hold at least that many
        // entries or the frame throws. Only boom uses its own length.
        for (int i = 0; i < 20; i++) {
            lianji[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            lianjiBreak[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            addSecond[i].draw(canvas);
        }
        for (int i = 0; i < 6; i++) {
            clockSatrt[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            clock[i].draw(canvas);
        }
        for (int i = 0; i < 5; i++) {
            upJudge[i].draw(canvas);
        }
        for (int i = 0; i < boom.length; i++) {
            boom[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            cutDown10Sec[i].draw(canvas);
        }
        for (int i = 0; i < 3; i++) {
            gainAll[i].draw(canvas);
        }

        outGoldMeDraw(canvas);
        // Prop slot 2 at value 1 lays the full-screen shadow over the field but under the end
        // screen, mask and countdown.
        if (currentUseDaoju[2] == 1) {
            canvas.drawBitmap(ddu.tiaoZhanRes.blackShadow, 0, 0, ddu.paint);
        }
        if (isGameEnd) {
            drawGameEnd(canvas);
        }
        // The mask and then the countdown are drawn last, so they sit above the game-end screen.
        if (isDoMask) {
            ddu.maskView.draw(canvas);
        }
        djsDraw(canvas);
    }

    /**
     * Same layer order as magicalforestDraw, with the kingdom garden images and the sky at y=0.
     */
    public void drawKingdomGarden(Canvas canvas) {
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGardenSky, 0, 0, ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGardenCloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGardenCloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGarden, kingdomgardenXY[0], kingdomgardenXY[1], ddu.paint);

        bottle.draw(canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.pauseButton[pauseIndex], pauseButtonXY[0], pauseButtonXY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.showLevel, showLevelXY[0], showLevelXY[1], ddu.paint);
        if (currentLevel < 1) {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, 1, showLevelNumXY[0],
                    showLevelNumXY[1], canvas);
        } else {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, currentLevel,
                    showLevelNumXY[0], showLevelNumXY[1], canvas);
        }
        canvas.drawBitmap(ddu.tiaoZhanRes.grade_icon, gradeIconXY[0], gradeIconXY[1], ddu.paint);
        ddu.utils.drawAnyNumberAlignLeft(gameGradeRectF, ddu.tiaoZhanRes.gate_Grade, gameGrade, gameGradeXY[0],
                gameGradeXY[1], canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.progress[0], progressXY[0][0], progressXY[0][1], ddu.paint);
        canvas.save();
        canvas.scale((time * 1000 - progressTimeStep) * 1.0f / (time * 1000), 1, 382, 52);
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[1], progressXY[1][0], progressXY[1][1], ddu.paint);
        canvas.restore();
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[2], progressXY[2][0], progressXY[2][1], ddu.paint);

        canvas.drawBitmap(ddu.tiaoZhanRes.proIcon[0],
                proIconStartXY[0] + 280 * (progressTimeStep * 1.0f / (time * 1000)),
                proIconStartXY[1] - ddu.tiaoZhanRes.proIcon[proIconIndex].getHeight(), ddu.paint);
        // 土坑和Npc=====================
        drawTukenAndNpcLevel(canvas, 0, 2, 1);
        drawTukenAndNpcLevel(canvas, 3, 6, 1);
        drawTukenAndNpcLevel(canvas, 7, 9, 2);
        drawTukenAndNpcLevel(canvas, 10, 13, 2);
        // 采完后的Npc=====================
        drawNpcFull(canvas);
        if (isBoomPause)
            canvas.drawColor(0x9f000000);
        // 道具显示
        daojuUiDraw(canvas);
        // 公用的已采收的NPC
        drawPublicNpcFull(canvas);
        bottle.drawStart(canvas);
        for (int i = 0; i < 20; i++) {
            lianji[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            lianjiBreak[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            addSecond[i].draw(canvas);
        }
        for (int i = 0; i < 6; i++) {
            clockSatrt[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            clock[i].draw(canvas);
        }
        for (int i = 0; i < 5; i++) {
            upJudge[i].draw(canvas);
        }
        for (int i = 0; i < boom.length; i++) {
            boom[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            cutDown10Sec[i].draw(canvas);
        }
        for (int i = 0; i < 3; i++) {
            gainAll[i].draw(canvas);
        }

        outGoldMeDraw(canvas);
        if (currentUseDaoju[2] == 1) {
            canvas.drawBitmap(ddu.tiaoZhanRes.blackShadow, 0, 0, ddu.paint);
        }
        if (isGameEnd) {
            drawGameEnd(canvas);
        }
        if (isDoMask) {
            ddu.maskView.draw(canvas);
        }
        djsDraw(canvas);
    }

    /**
     * Same layers as the other scenes with the moonlight cemetery images. The prop UI comes before
     * the pause dimming here.
     */
    public void drawMoonlightcemetery(Canvas canvas) {
        canvas.drawBitmap(ddu.tiaoZhanRes.moonlightcemeterySky, 0, 0, ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.mlcCloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.mlcCloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.moonlightcemetery, moonlightcemeteryXY[0], moonlightcemeteryXY[1], ddu.paint);

        bottle.draw(canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.pauseButton[pauseIndex], pauseButtonXY[0], pauseButtonXY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.showLevel, showLevelXY[0], showLevelXY[1], ddu.paint);
        if (currentLevel < 1) {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, 1, showLevelNumXY[0],
                    showLevelNumXY[1], canvas);
        } else {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, currentLevel,
                    showLevelNumXY[0], showLevelNumXY[1], canvas);
        }
        canvas.drawBitmap(ddu.tiaoZhanRes.grade_icon, gradeIconXY[0], gradeIconXY[1], ddu.paint);
        ddu.utils.drawAnyNumberAlignLeft(gameGradeRectF, ddu.tiaoZhanRes.gate_Grade, gameGrade, gameGradeXY[0],
                gameGradeXY[1], canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.progress[0], progressXY[0][0], progressXY[0][1], ddu.paint);
        canvas.save();
        canvas.scale((time * 1000 - progressTimeStep) * 1.0f / (time * 1000), 1, 382, 52);
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[1], progressXY[1][0], progressXY[1][1], ddu.paint);
        canvas.restore();
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[2], progressXY[2][0], progressXY[2][1], ddu.paint);

        canvas.drawBitmap(ddu.tiaoZhanRes.proIcon[0],
                proIconStartXY[0] + 280 * (progressTimeStep * 1.0f / (time * 1000)),
                proIconStartXY[1] - ddu.tiaoZhanRes.proIcon[proIconIndex].getHeight(), ddu.paint);
        // 土坑和Npc=====================
        drawTukenAndNpcLevel(canvas, 0, 2, 1);
        drawTukenAndNpcLevel(canvas, 3, 6, 1);
        drawTukenAndNpcLevel(canvas, 7, 9, 2);
        drawTukenAndNpcLevel(canvas, 10, 13, 2);
        // 采完后的Npc=====================
        drawNpcFull(canvas);
        // Here the prop UI is drawn before the pause dimming, so in this scene it is darkened
        // along with the field, unlike the other two scenes.
        daojuUiDraw(canvas);
        if (isBoomPause)
            canvas.drawColor(0x9f000000);
        // 公用的已采收的NPC
        drawPublicNpcFull(canvas);
        bottle.drawStart(canvas);
        for (int i = 0; i < 20; i++) {
            lianji[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            lianjiBreak[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            addSecond[i].draw(canvas);
        }
        for (int i = 0; i < 6; i++) {
            clockSatrt[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            clock[i].draw(canvas);
        }
        for (int i = 0; i < 5; i++) {
            upJudge[i].draw(canvas);
        }
        for (int i = 0; i < boom.length; i++) {
            boom[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            cutDown10Sec[i].draw(canvas);
        }
        for (int i = 0; i < 3; i++) {
            gainAll[i].draw(canvas);
        }

        outGoldMeDraw(canvas);
        if (currentUseDaoju[2] == 1) {
            canvas.drawBitmap(ddu.tiaoZhanRes.blackShadow, 0, 0, ddu.paint);
        }
        if (isGameEnd) {
            drawGameEnd(canvas);
        }
        if (isDoMask) {
            ddu.maskView.draw(canvas);
        }
        djsDraw(canvas);
    }

    /**
     * 画土坑和其中的NPC
     */
    public void drawTukenAndNpcLevel(Canvas canvas, int cStart, int cEnd, int type) {
        tukenDraw_1(canvas, cStart, cEnd, type);
        drawNpcHead(canvas, cStart, cEnd);
        drawPublicNpcHead(canvas, cStart, cEnd);
        tukenDraw_2(canvas, cStart, cEnd, type);
    }

    /**
     * 公用的NPC
     */
    public void drawPublicNpcHead(Canvas canvas, int cStart, int cEnd) {
        for (int i = 0; i < 2; i++) {
            if (!timeTudu[i].isFullOut) {
                if (Utils.isBetween(timeTudu[i].SpPlantSeat, cStart, cEnd)) {
                    timeTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 14; i++) {
            if (!Boom[i].isFullOut) {
                if (Utils.isBetween(Boom[i].SpPlantSeat, cStart, cEnd)) {
                    Boom[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!goldTudu[i].isFullOut) {
                if (Utils.isBetween(goldTudu[i].SpPlantSeat, cStart, cEnd)) {
                    goldTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!spGoldTudu[i].isFullOut) {
                if (Utils.isBetween(spGoldTudu[i].SpPlantSeat, cStart, cEnd)) {
                    spGoldTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!babyTudu[i].isFullOut) {
                if (Utils.isBetween(babyTudu[i].SpPlantSeat, cStart, cEnd)) {
                    babyTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!SmallPanda[i].isFullOut) {
                if (Utils.isBetween(SmallPanda[i].SpPlantSeat, cStart, cEnd)) {
                    SmallPanda[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!oldWitch[i].isFullOut) {
                if (Utils.isBetween(oldWitch[i].SpPlantSeat, cStart, cEnd)) {
                    oldWitch[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!oldFairy[i].isFullOut) {
                if (Utils.isBetween(oldFairy[i].SpPlantSeat, cStart, cEnd)) {
                    oldFairy[i].draw(canvas);
                }
            }
        }

    }

    /**
     * Draws the scene-specific NPCs in the given seat band. Scene 1, 2 and 3 each use their own
     * four arrays. Any other currentScence value draws nothing. Tomato-type arrays use tomatoSeat
     * and SpPlant arrays use SpPlantSeat.
     */
    public void drawNpcHead(Canvas canvas, int cStart, int cEnd) {
        int i = 0;
        switch (currentScence) {
            case 1:
                for (i = 0; i < 14; i++) {
                    if (!tomato[i].isFullOut) {
                        if (Utils.isBetween(tomato[i].tomatoSeat, cStart, cEnd)) {
                            tomato[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!spriteplant[i].isFullOut) {
                        if (Utils.isBetween(spriteplant[i].SpPlantSeat, cStart, cEnd)) {
                            spriteplant[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!unicorn[i].isFullOut) {
                        if (Utils.isBetween(unicorn[i].SpPlantSeat, cStart, cEnd)) {
                            unicorn[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 14; i++) {
                    if (!flower[i].isFullOut) {
                        if (Utils.isBetween(flower[i].SpPlantSeat, cStart, cEnd)) {
                            flower[i].draw(canvas);
                        }
                    }
                }
                break;
            case 2:
                for (i = 0; i < 14; i++) {
                    if (!Prince[i].isFullOut) {
                        if (Utils.isBetween(Prince[i].tomatoSeat, cStart, cEnd)) {
                            Prince[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!noble[i].isFullOut) {
                        if (Utils.isBetween(noble[i].SpPlantSeat, cStart, cEnd)) {
                            noble[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!caption[i].isFullOut) {
                        if (Utils.isBetween(caption[i].SpPlantSeat, cStart, cEnd)) {
                            caption[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 14; i++) {
                    if (!astronaut[i].isFullOut) {
                        if (Utils.isBetween(astronaut[i].SpPlantSeat, cStart, cEnd)) {
                            astronaut[i].draw(canvas);
                        }
                    }
                }
                break;
            case 3:
                for (i = 0; i < 14; i++) {
                    if (!spriteGH[i].isFullOut) {
                        if (Utils.isBetween(spriteGH[i].tomatoSeat, cStart, cEnd)) {
                            spriteGH[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!corpse[i].isFullOut) {
                        if (Utils.isBetween(corpse[i].SpPlantSeat, cStart, cEnd)) {
                            corpse[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!vampire[i].isFullOut) {
                        if (Utils.isBetween(vampire[i].SpPlantSeat, cStart, cEnd)) {
                            vampire[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 14; i++) {
                    if (!mummy[i].isFullOut) {
                        if (Utils.isBetween(mummy[i].SpPlantSeat, cStart, cEnd)) {
                            mummy[i].draw(canvas);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 画公用的已采走的NPC
     */
    public void drawPublicNpcFull(Canvas canvas) {
        for (int i = 0; i < 2; i++) {
            if (timeTudu[i].isFullOut) {
                timeTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 14; i++) {
            if (Boom[i].isFullOut) {
                Boom[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (goldTudu[i].isFullOut) {
                goldTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (spGoldTudu[i].isFullOut) {
                spGoldTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (babyTudu[i].isFullOut) {
                babyTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (SmallPanda[i].isFullOut) {
                SmallPanda[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (oldWitch[i].isFullOut) {
                oldWitch[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (oldFairy[i].isFullOut) {
                oldFairy[i].draw(canvas);
            }
        }
    }
}
