/*
 * Comparator that orders chat User objects by username alone, so two users with the same name
 * compare as equal.
 */
package mobi.pelridex.zhy.fragments;

import com.easemob.chatui.domain.User;

import java.util.Comparator;

class HxContactlistFragment$UsernameComparator implements Comparator<User> {
   HxContactlistFragment$UsernameComparator(HxContactlistFragment f) {
    }

    public int compare(User lhs, User rhs) {
        // Case-sensitive String order, so "Zoe" sorts before "adam".
        return lhs.getUsername().compareTo(rhs.getUsername());
    }
}
