/*
 * A stateless, permanently empty queue and disposable. `poll` returns null, `isEmpty` is true,
 * `clear` and `dispose` do nothing, and `offer` throws.
 */
package rx.fusion;

import rx.queue.DisposableQueue;

public enum EmptyDisposable implements DisposableQueue<Object> {
    INSTANCE,
    NEVER;

    @Override
    public int requestFusion(int mode) {
        // Grants only bit 2 of the requested mode. For example, 3 gives 2 and 1 gives 0.
        return mode & 2;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }
}
