package com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface IExperViewer extends BaseViewer {
    /** The sticker packs offered by the server. */
    void Success(List<ExperBean> list);
}
