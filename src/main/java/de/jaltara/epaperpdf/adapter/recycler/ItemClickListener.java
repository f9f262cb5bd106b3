package de.jaltara.epaperpdf.adapter.recycler;

/**
 * Minimal item click interface.
 *
 * @param <T> The type which is going to be passed on to the onItemClick method
 */
public interface ItemClickListener<T> {
  void onItemClick(T item);
}
