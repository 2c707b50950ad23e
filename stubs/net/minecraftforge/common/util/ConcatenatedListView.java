// Stand-in for Forge's ConcatenatedListView: several lists read as one, without copying them.
package net.minecraftforge.common.util;

import java.util.AbstractList;
import java.util.List;

public final class ConcatenatedListView<T> extends AbstractList<T> {
    private final List<List<T>> lists;

    private ConcatenatedListView(List<List<T>> lists) {
        this.lists = lists;
    }

    public static <T> List<T> of(List<List<T>> lists) {
        return new ConcatenatedListView<>(lists);
    }

    @Override
    public T get(int index) {
        for (List<T> list : lists) {
            if (index < list.size()) return list.get(index);
            index -= list.size();
        }
        throw new IndexOutOfBoundsException(index);
    }

    @Override
    public int size() {
        return lists.stream().mapToInt(List::size).sum();
    }
}
