package cor.com.module.widget.recycleview.adapter.entity;

/**
 * An item of {@link cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter}: either a
 * section header with its title, or a row holding t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
