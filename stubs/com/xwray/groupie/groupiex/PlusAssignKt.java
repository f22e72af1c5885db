// Replacement for groupie (com.xwray.groupie, not served by Maven Central): its Kotlin helper
// `adapter += group`, as Java callers see it.
package com.xwray.groupie.groupiex;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;

public final class PlusAssignKt {
    private PlusAssignKt() {
    }

    public static void plusAssign(GroupAdapter<?> adapter, Group group) {
        adapter.add(group);
    }
}
