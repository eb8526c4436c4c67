package app.movie;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import compat.PermissionHelper;
import dialogs.DismissableDialog;

/**
 * Обработчик событий нажатия на кнопки диалоговых окон
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * The expected type depends on type: a DismissableDialog for 2, an Activity for unknown types.
     */
    public final Object target;

    /**
     * Конструктор
     *
     * @param target параметр для обработки
     * @param type   тип диалогового окна, для которого вызывается обработчик
     */
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    /**
     * Обрабатывает нажатие на кнопку диалогового окна
     *
     * @param dialog - диалоговое окно
     * @param which  - нажатая кнопка
     */
    public final void onClick(DialogInterface dialog, int which) {
        // 0 dismisses the clicked dialog, 1 does nothing, and 2 dismisses target. Any other value
        // requests read access with code 1245, which the activity's result handler must match.
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                break;
            case 2:
                ((DismissableDialog) target).dismiss();
                break;
            default:
                PermissionHelper.requestPermissions((Activity) target,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1245);
        }
    }
}
