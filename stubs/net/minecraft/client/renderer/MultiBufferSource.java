// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.renderer;

/** Where batched drawing (text, entities) goes; here only Font.drawInBatch writes to it, and it records. */
public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        /** Set-up (tests): how many times the batch was ended (flushed). */
        public int batchesEnded;

        /** endBatch */
        public void m_109911_() {
            batchesEnded++;
        }
    }
}
