package com.rentera.server;

/**
 * A refused request: the dispatcher turns it into {code, msg, ok:false}.
 */
class Fail extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** Answered when a request needs a signed-in account and carries no valid token. */
    static final int NOT_LOGGED_IN = 401;

    final int code;

    Fail(String msg) {
        this(1, msg);
    }

    Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
