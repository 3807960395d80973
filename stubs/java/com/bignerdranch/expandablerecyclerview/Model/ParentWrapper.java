// Stand-in for bignerdranch's expandablerecyclerview (served only for the support library): a
// parent row in the adapter's flat list, with its expanded state.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public class ParentWrapper {

    private final ParentListItem parentListItem;
    private boolean expanded;

    public ParentWrapper(ParentListItem parentListItem) {
        this.parentListItem = parentListItem;
    }

    public ParentListItem getParentListItem() {
        return parentListItem;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isInitiallyExpanded() {
        return parentListItem.isInitiallyExpanded();
    }

    public List<?> getChildItemList() {
        return parentListItem.getChildItemList();
    }
}
