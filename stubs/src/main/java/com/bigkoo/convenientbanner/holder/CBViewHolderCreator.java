// Stand-in for the bigkoo ConvenientBanner library, which no registry here serves.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
