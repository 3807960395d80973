/*
 * Inflates a share panel whose grid lists share targets copied from OperatorConstants, minus SMS,
 * and reports user actions through a ShareListener. Tapping the cancel icon or the panel
 * background calls the listener's cancel, and tapping a target item calls click with that item's
 * SHARE_MEDIA. The listener is read at tap time, so setShareListener may be called after
 * construction. Taps do nothing while the listener is null.
 */
package com.qualeno.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.R;
import com.qualeno.share.constant.OperatorConstants;
import com.qualeno.share.dialog.FullScreenGridAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FloatShareView extends RelativeLayout
{
	private FullScreenGridAdapter adapterShare;
	private List<MoreOperationEntity> shareEntityList = new ArrayList<>();
	private GridView gv_share;
	private ImageView btn_cancel;
	private Context mContext;

	public FloatShareView(Context context)
	{
		super(context);
		this.mContext = context;
		init();
	}

	public FloatShareView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.mContext = context;
		init();
	}

	private void init()
	{
		inflate(mContext, R.layout.view_floatshare, this);
		gv_share = (GridView) findViewById(R.id.gv_share);
		btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
		shareEntityList = getList();

		adapterShare = new FullScreenGridAdapter(shareEntityList);
		gv_share.setAdapter(adapterShare);
		adapterShare.setOnClick(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			}
		});
	}

	private List<MoreOperationEntity> getList()
	{
		return addUmengShareListWithout(SHARE_MEDIA.SMS);
	}

	public List<MoreOperationEntity> addUmengShareListWithout(SHARE_MEDIA... without)
	{
		// Works on copies, so the click handlers below are set on the copies rather than on the
		// entities OperatorConstants returns; an entity whose copy throws
		// CloneNotSupportedException is skipped.
		List<MoreOperationEntity> entities = new CopyOnWriteArrayList<>();
		Iterator<MoreOperationEntity> iterator = OperatorConstants.getMoreOperationEntities(getContext()).iterator();
		while (iterator.hasNext())
		{
			MoreOperationEntity entity = iterator.next();
			try
			{
				entities.add(entity.copy());
			}
			catch (CloneNotSupportedException e)
			{
				e.printStackTrace();
			}
		}
		// The for-each runs over a snapshot of the CopyOnWriteArrayList, so removing an excluded
		// entity inside the loop raises no ConcurrentModificationException; continue outer also
		// skips giving that entity a handler.
		outer:
		for (MoreOperationEntity entity : entities)
		{
			for (SHARE_MEDIA share_media : without)
			{
				if (entity.share_media == share_media)
				{
					entities.remove(entity);
					continue outer;
				}
			}
			entity.setOnClick(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (shareListener != null)
					{
						shareListener.click(entity.share_media);
					}
				}
			});
		}
		return entities;
	}

	/**
	 * Both the cancel icon and the background of the panel route here.
	 */
	private void dismiss()
	{
		if (shareListener != null)
		{
			shareListener.cancel();
		}
	}


	public interface ShareListener
	{
		void cancel();

		void click(SHARE_MEDIA media);
	}

	ShareListener shareListener;

	public void setShareListener(ShareListener shareListener)
	{
		this.shareListener = shareListener;
	}
}
