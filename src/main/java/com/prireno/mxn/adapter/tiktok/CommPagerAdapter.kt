/*
 * Pages a fixed list of fragments with titles. Each page's fragment is shown when it is
 * instantiated and hidden when it is destroyed, instead of being removed.
 */
package com.prireno.mxn.adapter.tiktok

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class CommPagerAdapter(var fm: FragmentManager, var items: ArrayList<out Fragment>, var mTitles: Array<String>) :
    FragmentStatePagerAdapter(fm, 0) {
    override fun getCount(): Int {
        // Both branches give items.size.
        return if (items.size == 0) 0 else items.size
    }

    override fun getItem(position: Int): Fragment {
        return items.get(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // mTitles needs an entry for each position in items, or this throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fm.beginTransaction().show(fragment).commit()
        return fragment
    }

    /**
     * super is not called, so the base adapter's removal and state saving for this fragment do not
     * happen. It is only hidden.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fm.beginTransaction().hide(`object` as Fragment).commit()
    }
}
