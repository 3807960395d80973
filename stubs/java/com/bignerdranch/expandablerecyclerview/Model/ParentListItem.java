// Stand-in for bignerdranch's expandablerecyclerview (served only for the support library): a
// parent row whose children are shown when it is expanded.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
