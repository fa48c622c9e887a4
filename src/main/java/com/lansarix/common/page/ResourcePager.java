package com.lansarix.common.page;

/**
 * Pager over resources of type E, each known by its id.
 *
 * @param <E> resource type
 */
public abstract class ResourcePager<E> {

    protected abstract Object getId(E resource);
}
