package cyjx.game.NvWuGarden;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
