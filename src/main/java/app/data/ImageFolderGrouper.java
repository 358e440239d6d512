/*
 * Groups a flat list of files into folders keyed by each file's album string. It produces one
 * FolderData per distinct album, holding that album's files in their input order. The map is a
 * HashMap, so the order of the returned folders is not defined and may differ from the order in
 * which albums first appear.
 */
package app.data;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.obsavel.qrscanner.mvvm.model.ChooseImageRepository$getImageFolderData$2", f = "ChooseImageRepository.kt", l = {}, m = "invokeSuspend")
public final class ImageFolderGrouper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FileData> $files;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ImageFolderGrouper(this.$files, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ImageFolderGrouper(List<FileData> list, Continuation<? super ImageFolderGrouper> continuation) {
        super(2, (Continuation) continuation);
        this.$files = list;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageFolderGrouper(this.$files, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        List<FolderData> arrayList = new ArrayList();
        Map hashMap = new HashMap();
        for (FileData fileData : this.$files) {
            // A key mapped to null is treated like a missing key and gets a fresh list. A null
            // album is a valid HashMap key and forms its own folder.
            if (hashMap.containsKey(fileData.getAlbum()) && hashMap.get(fileData.getAlbum()) != null) {
                List list = (List) hashMap.get(fileData.getAlbum());
                if (list != null) {
                    list.add(fileData);
                }
            } else {
                // The lists are ArrayLists, so the cast in setFiles below succeeds.
                List arrayList2 = new ArrayList();
                arrayList2.add(fileData);
                hashMap.put(fileData.getAlbum(), arrayList2);
            }
        }
        // Example: files A and C in album Camera and B in album Download give two folders, Camera
        // with A then C and Download with B, in either order.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            FolderData folderData = new FolderData();
            folderData.setFolderName(str);
            folderData.setFiles((ArrayList) entry.getValue());
            arrayList.add(folderData);
        }
        return arrayList;
    }
}
