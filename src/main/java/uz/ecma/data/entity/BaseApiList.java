/*
 * A plain bean with one list property that holds a server list answer.
 */
package uz.ecma.data.entity;

import java.util.List;

/** The server's list answer: {"list": [...]}. */
public class BaseApiList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
