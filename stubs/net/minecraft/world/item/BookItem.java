// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

public class BookItem extends Item {
    public BookItem(Properties properties) { super(properties); }

    @Override
    public boolean m_8120_(ItemStack stack) { return stack.m_41613_() == 1; }

    @Override
    public int m_6473_() { return 1; }
}
