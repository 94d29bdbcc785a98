package com.welrolio.myipcviewerprodex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

public class BaseFragment extends Fragment{
    
    protected void replaceFromRight(FragmentTransaction transaction, int destId, Fragment fragment)
    {
        if(fragment == null || destId == 0)
            return;
        ToastUtil.cancelToast();
        transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left);
        transaction.replace(destId, fragment);
        transaction.commit();
    }

    public void replaceFromLeft(FragmentTransaction transaction, int destId, Fragment fragment)
    {
        if(fragment == null || destId == 0)
            return;
        ToastUtil.cancelToast();
        transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right);
        transaction.replace(destId, fragment);
        transaction.commit();
    }

    
    public void onPause(){
        super.onPause();
    }
    
    public void onResume(){
        super.onResume();
    }
    
    public void onStop(){
        super.onStop();
    }
}
