/*
 * Home-screen widget that, on each update, gives every placed instance the same layout, whose
 * click_layout area opens DialpadActivity. onUpdate builds one RemoteViews per widget id and
 * pushes it through AppWidgetManager. The enable and disable callbacks do nothing.
 */
package teltatra.myphotophonedialer.appdata.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.DialpadActivity;

public class DialpadWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Request code 0 and an identical Intent on every pass give each widget instance an
            // equal PendingIntent, so all of them launch the dialpad the same way; an empty
            // appWidgetIds array simply updates nothing.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, DialpadActivity.class), 0);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            remoteViews.setOnClickPendingIntent(R.id.click_layout, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
