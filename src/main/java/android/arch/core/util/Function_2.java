package android.arch.core.util;

public interface Function_2<I, O> {
    O apply(I input);
}
