/*
 * Final MutableLiveData subclass adding no behaviour, giving page data a distinct type.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class PageLiveData<T> extends MutableLiveData<T> {
}
