package mobi.pelridex.zhy.fragments;

import com.easemob.chatui.domain.User;

import java.util.Comparator;

class HxContactlistFragment$9 implements Comparator<User> {
   HxContactlistFragment$9(HxContactlistFragment f) {
    }

    public int compare(User lhs, User rhs) {
        // Case-sensitive String order, so "Zoe" sorts before "adam".
        return lhs.getUsername().compareTo(rhs.getUsername());
    }
}
