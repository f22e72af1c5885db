// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An optional header, the children (or, while there are none, the placeholder), and an optional footer. */
public class Section extends NestedGroup {
    private Group header;
    private Group footer;
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(Group header) {
        setHeader(header);
    }

    public Section(Group header, Collection<? extends Group> children) {
        setHeader(header);
        addAll(children);
    }

    private List<Group> all() {
        List<Group> all = new ArrayList<>();
        if (header != null) {
            all.add(header);
        }
        if (children.isEmpty() && placeholder != null) {
            all.add(placeholder);
        } else {
            all.addAll(children);
        }
        if (footer != null) {
            all.add(footer);
        }
        return all;
    }

    @Override
    public Group getGroup(int position) {
        return all().get(position);
    }

    @Override
    public int getGroupCount() {
        return all().size();
    }

    @Override
    public int getPosition(Group group) {
        return all().indexOf(group);
    }

    @Override
    public void add(Group group) {
        super.add(group);
        if (children.isEmpty() && placeholder != null) {
            children.add(group);
            notifyChanged();
            return;
        }
        int start = getItemCount() - (footer != null ? footer.getItemCount() : 0);
        children.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            add(group);
        }
    }

    @Override
    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = getItemCountBeforeGroup(group);
        super.remove(group);
        children.remove(index);
        if (children.isEmpty() && placeholder != null) {
            notifyChanged();
        } else {
            notifyItemRangeRemoved(start, group.getItemCount());
        }
    }

    /** Puts these groups in place of the children. */
    public void update(Collection<? extends Group> groups) {
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        notifyChanged();
    }

    public void clear() {
        update(new ArrayList<Group>());
    }

    /**
     * Every call, even one passing null, sends one whole change, and a null header is taken as
     * removing it; groupie's Section rejects null here and sends ranged notices.
     */
    public void setHeader(Group header) {
        if (this.header != null) {
            this.header.unregisterGroupDataObserver(this);
        }
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        notifyChanged();
    }

    public void removeHeader() {
        setHeader(null);
    }

    public void setFooter(Group footer) {
        if (this.footer != null) {
            this.footer.unregisterGroupDataObserver(this);
        }
        this.footer = footer;
        if (footer != null) {
            footer.registerGroupDataObserver(this);
        }
        notifyChanged();
    }

    public void removeFooter() {
        setFooter(null);
    }

    /** Shows this group in place of the children while the section has none. */
    public void setPlaceholder(Group placeholder) {
        if (this.placeholder != null) {
            this.placeholder.unregisterGroupDataObserver(this);
        }
        this.placeholder = placeholder;
        if (placeholder != null) {
            placeholder.registerGroupDataObserver(this);
        }
        notifyChanged();
    }

    public void removePlaceholder() {
        setPlaceholder(null);
    }
}
