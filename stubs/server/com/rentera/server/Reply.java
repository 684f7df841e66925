package com.rentera.server;

/**
 * The reply envelope the app parses into BaseBean / DataBean: {code, msg, ok, data}.
 */
class Reply {

    int code;
    String msg;
    boolean ok;
    Object data;

    private Reply(int code, String msg, boolean ok, Object data) {
        this.code = code;
        this.msg = msg;
        this.ok = ok;
        this.data = data;
    }

    static Reply ok(Object data) {
        return new Reply(0, "操作成功", true, data);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(0, msg, true, data);
    }

    static Reply done(String msg) {
        return new Reply(0, msg, true, null);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, false, null);
    }

    /** A reply whose code the page reads beside ok (e.g. -100 "pay a deposit first", with data). */
    static Reply code(int code, String msg, boolean ok, Object data) {
        return new Reply(code, msg, ok, data);
    }
}
