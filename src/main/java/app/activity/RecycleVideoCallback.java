/*
 * Moves each path in VideoActivity's list into the recycle bin. It copies the file to a generated
 * path under /myRecycleBin and appends a TypeLabel of type 2 to the recycle list kept by SPUtil.
 * It then removes the original through the ContentResolver, using the URI VideoActivity maps from
 * the path. Afterwards it emits an empty string, and accept posts UiTask code 22 after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import task.UiTask;
import model.TypeLabel;

public final class RecycleVideoCallback implements RxUtil.Callback {
    public final VideoActivity videoActivity;

    public RecycleVideoCallback(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new UiTask(this, 22), 1000);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (int i = 0;
             i < VideoActivity.getListPath(videoActivity).size();
             i++) {
            String path = VideoActivity.getListPath(videoActivity).get(i);
            // The extension is the substring from the last '.', so "/v/trip.mp4" yields ".mp4".
            String recyclePath = FileUtil.generateFilePath("/myRecycleBin", VideoActivity.getListPath(videoActivity).get(i)
                    .substring(VideoActivity.getListPath(videoActivity).get(i).lastIndexOf(".")));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(path, recyclePath)) {
                continue;
            }

            TypeLabel record = new TypeLabel(2, recyclePath);
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(record);
            // The saved list is reloaded per file, so records appended earlier in the loop are
            // kept.
            List<TypeLabel> savedRecords = SPUtil.getObject(videoActivity.mContext, new VideoTypeLabelListToken1(this).getType());
            if (savedRecords != null && savedRecords.size() > 0) {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(videoActivity.mContext, savedRecords, new VideoTypeLabelListToken2(this).getType());
            } else {
                SPUtil.putObject(videoActivity.mContext, newRecords, new VideoTypeLabelListToken3(this).getType());
            }


            // This original is removed through the ContentResolver by URI rather than with
            // FileUtils.delete, and only after its record is saved.
            videoActivity.mContext.getContentResolver().delete(VideoActivity.getUriForPath(videoActivity, VideoActivity.getListPath(videoActivity).get(i)), null, null);
        }
        emitter.onNext("");
    }
}
