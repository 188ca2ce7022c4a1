/*
 * Pairs each of three daojuOwnNumS keys with a cap of 99 in daojuMaxNum, matched by index.
 */
package cyjx.game.data;

public class ShopData {
    public static final String[] daojuOwnNumS={
            "timePauseNumS",
            "anyLianjiNumS",
            "outGoldNumS"
    };
    public static final int[] daojuMaxNum={
            99,99,99
    };
}
