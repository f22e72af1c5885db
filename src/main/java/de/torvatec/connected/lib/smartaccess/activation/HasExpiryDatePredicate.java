/*
 * Stateless RxJava predicate that lets a user slot through only when its expiry date is not null,
 * so slots without an expiry date drop out of the filtered stream.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.common.extensions.ObjectUtils;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import io.reactivex.functions.Predicate;

final class HasExpiryDatePredicate<T> implements Predicate<UserSlot> {
    public static final HasExpiryDatePredicate INSTANCE = new HasExpiryDatePredicate();

    private HasExpiryDatePredicate() {
    }

    @Override
    public boolean test(UserSlot userSlot) {
        return ObjectUtils.isNotNull(userSlot.getExpiryDate());
    }
}
