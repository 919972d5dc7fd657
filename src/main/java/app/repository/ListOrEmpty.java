package app.repository;

import app.response.ApiResponse;

import java.util.List;

import yd.l_2;

/**
 * Maps a response to its data list, or to a shared empty list when data is null.
 */
public final class ListOrEmpty extends zd.g_2 implements l_2 {
    public static final ListOrEmpty INSTANCE = new ListOrEmpty();

    public ListOrEmpty() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        List it = (List) ((ApiResponse) o).data;
        return it != null ? it : rd.h_2.t;
    }
}
