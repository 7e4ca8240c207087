/*
 * Maps each list item to a view type, and each type to its layout.
 */
package widget.adapter;

public interface ItemTypeSelector<T> {
    //不同条目布局类型
    int getViewTypeCount();

    //不同类型的布局文件
    int getLayoutId(int viewType);

    //---获取子项目布局的类型---//
    int getItemType(int position, T model);
}
