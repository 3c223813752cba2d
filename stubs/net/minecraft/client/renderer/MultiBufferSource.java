// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        /** Set-up (tests, example). */
        public int batchesEnded;

        /**
         * Only counts calls, unlike the game, which draws and flushes the pending buffers.
         */
        public void m_109911_() {
            batchesEnded++;
        }
    }
}
