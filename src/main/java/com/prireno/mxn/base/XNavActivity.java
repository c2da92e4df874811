package com.prireno.mxn.base;

import com.raldaren.emilibrary.base.NavigateBaseActivity;

/**
 * 专门为navgation做底的
 */
public class XNavActivity extends NavigateBaseActivity {

}
