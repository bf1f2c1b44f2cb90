// Stand-in for the Easemob chat SDK (stubs/): the error its calls throw.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
