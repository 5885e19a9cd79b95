package app.viewmodel;

import f.k.o_2;

/**
 * Kept as its own type so page events have a distinct observable.
 */
public final class PageLiveData<T> extends o_2<T> {
}
