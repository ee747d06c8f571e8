package rx.queue;

/**
 * A queue that can be fused with its consumer and disposed.
 */
public interface DisposableQueue<T> {
    int requestFusion(int mode);

    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();

    void dispose();
}
