// Stand-in for the bigkoo ConvenientBanner library, which no registry here serves.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
