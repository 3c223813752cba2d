// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(false, false, false, true);
    public static final Material f_76310_ = new Material(false, false, false, false);
    public static final Material f_76305_ = new Material(true, false, false, true);
    public static final Material f_76307_ = new Material(true, false, false, true);
    public static final Material f_76311_ = new Material(false, true, false, false);
    public static final Material f_76313_ = new Material(false, true, true, false);
    public static final Material f_76314_ = new Material(false, true, true, false);
    public static final Material f_76315_ = new Material(false, true, true, false);
    public static final Material f_76317_ = new Material(false, true, true, false);
    public static final Material f_76319_ = new Material(false, true, true, false);
    public static final Material f_76320_ = new Material(false, true, true, false);
    public static final Material f_76321_ = new Material(false, true, true, false);
    public static final Material f_76273_ = new Material(false, true, true, false);
    public static final Material f_76275_ = new Material(false, true, true, false);
    public static final Material f_76278_ = new Material(false, true, true, false);
    public static final Material f_76279_ = new Material(false, true, true, false);
    public static final Material f_76281_ = new Material(false, true, true, false);
    public static final Material f_76283_ = new Material(false, true, true, false);
    public static final Material f_164531_ = new Material(false, true, true, false);

    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMotion;
    private final boolean replaceable;

    /**
     * Only four flags are kept; the game's materials also carry map colour, flammability and push
     * reaction.
     */
    public Material(boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMotion = blocksMotion;
        this.replaceable = replaceable;
    }

    public boolean m_76332_() { return liquid; }

    public boolean m_76334_() { return blocksMotion; }

    public boolean m_76336_() { return replaceable; }
}
