/*
 * Defines integer codes for two kinds of user behaviour: clicks (check or reborn) and jumps
 * between screens such as cover, level selection, game, pause, fail, win and store. Callers pass
 * these codes to the static methods as plain ints, and no state is kept between calls.
 */
package cesc.org.sns.UserBehaivour;

/**
 *
 * 用户行为工具
 */
public class UserBehaviourTools {

    /**
     * Click codes 0 and 1 share the int space with scene codes, and 1 equals
     * SCENE_COVER_TO_BIGCHECK, so a bare value does not show which family it belongs to.
     */
    public static final int USER_BEHAIVOUR_CLICK_4_CHECK = 0;
    public static final int USER_BEHAIVOUR_CLICK_4_REBORN = 1;

    /**
     * Scene codes run 1 to 27 with no gaps, so a new scene should take 28 to stay unique.
     */
    public static final int SCENE_COVER_TO_BIGCHECK = 1;
    public static final int SCENE_BIGCHECK_TO_SMALLCHECK = 2;
    public static final int SCENE_SMALLCHECK_TO_GAME = 3;
    public static final int SCENE_GAME_TO_PAUSE = 4;
    public static final int SCENE_PAUSE_TO_COVER = 5;
    public static final int SCENE_GAME_FAIL = 6;
    public static final int SCENE_GAME_WIN = 7;
    public static final int SCENE_GAME_REBORN = 8;
    public static final int SCENE_FAIL_TO_COVER = 9;
    public static final int SCENE_FAIL_TO_RESTART = 10;
    public static final int SCENE_WIN_TO_COVER = 11;
    public static final int SCENE_WIN_RESTART = 12;
    public static final int SCENE_WIN_TO_NEXT = 13;
    public static final int SCENE_BIGCHECK_TO_STORE = 14;
    public static final int SCENE_SMALLCHECK_TO_STORE = 15;
    public static final int SCENE_SMALLCHECK_NOTI_TO_STORE = 16;
    public static final int SCENE_GAME_NOTI_TO_STORE = 17;
    public static final int SCENE_GAME_NOTI_TO_COVER = 18;
    public static final int SCENE_SMALLCHECK_NOTI_TO_SMALLCHECK = 19;
    public static final int SCENE_GAME_WIN_ACTIVIE_GAME = 20;
    public static final int SCENE_SMALLCHECK_TO_ACTIVE_GAME = 21;
    public static final int SCENE_STORE_TO_COVER = 22;
    public static final int SCENE_STORE_TO_BIGCHECK = 23;
    public static final int SCENE_STORE_TO_SMALLCHECK = 24;
    public static final int SCENE_STORE_SHOW_BUY_DIALOG = 25;
    public static final int SCENE_STORE_NOT_BUY = 26;
    public static final int SCENE_SMALLCHECK_TO_BIGCHECK = 27;


    /**
     * Neither parameter is read, so any strings, null included, are accepted.
     */
    public static void clickEvent(String context, String Name) {
    }


    public static void pageJump(int type){
        switch (type){
            // Only the value 0 reaches this case; scene codes start at 1, so none of them land
            // here.
            case USER_BEHAIVOUR_CLICK_4_CHECK:
                break;

        }

    }

}
