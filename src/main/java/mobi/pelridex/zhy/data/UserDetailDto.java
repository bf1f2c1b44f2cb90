/*
 * Bundles a UserDto, a list of TransactionDto and three int flags into one object, each reached
 * through a plain getter and setter with no checks.
 */
package mobi.pelridex.zhy.data;

import java.util.List;

public class UserDetailDto {

    private int cid;
    /**
     * isFriend and isInvited are ints, not booleans, so callers compare them against numbers.
     */
    private int isFriend;
    private int isInvited;
    private UserDto user;

    private List<TransactionDto> transactions;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    public void setUser(UserDto user) {
        this.user = user;
    }

    public void setTransactions(List<TransactionDto> transactions) {
        this.transactions = transactions;
    }

    public int getCid() {
        return cid;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public UserDto getUser() {
        return user;
    }

    /**
     * Returns the stored list reference itself, or null if setTransactions was never called.
     */
    public List<TransactionDto> getTransactions() {
        return transactions;
    }

}
