package com.belravan.client.sdk.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMissedCallStat;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.RealmUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantInteractionRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantSyncBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteRealmObject;
import com.google.common.base.Strings;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class MainDatabaseProxy extends Proxy implements IRealmDatabaseProxy
{
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Nullable
	public void createOrUpdateAssistantSyncBot(@NonNull final CallAssistBot bot)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull final Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm r)
					{
						CallAssistantSyncBotRealmObject object = null;
						// SMS and the deprecated type share one row, and a row with a null type
						// also counts. This matches rows stored before the type existed, so they
						// are updated instead of duplicated.
						if (bot.getType() == CallAssistBot.Type.SMS
						    || bot.getType() == CallAssistBot.Type.DEPRECATED_NOT_DEFINED)
						{
							object = r.where(CallAssistantSyncBotRealmObject.class).beginGroup()
							          .equalTo("typeString", bot.getType().toString())
							          .or()
							          .equalTo("typeString", (String) null)
							          .or()
							          .equalTo("typeString",
							                   CallAssistBot.Type.DEPRECATED_NOT_DEFINED.toString())
							          .endGroup()
							          .findFirst();
						}
						else if (bot.getType().isOneOfSingleBotTypes())
						{
							// Single-bot types are matched on type alone, so at most one row per
							// such type is kept.
							object = realm.where(CallAssistantSyncBotRealmObject.class)
							              .equalTo("typeString",
							                       bot.getType().toString()).findFirst();
						}
						else
						{
							// Other bot types are keyed by identifier, so several bots of the same
							// type can coexist.
							object = r.where(CallAssistantSyncBotRealmObject.class)
							          .equalTo("identifier",
							                   bot.getIdentifier()).findFirst();
						}
						
						if (object == null)
						{
							object = new CallAssistantSyncBotRealmObject();
						}
						
						bot.setupRealmObject(object, r);
						
						// The existing row is updated in place, or the new object is inserted.
						// Both cases go through one path keyed on the primary key.
						r.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	@Nullable
	public CallAssistWebsite getWebsite()
	{
		return runExecutor(new RealmUtils.RealmExecutor<CallAssistWebsite>()
		{
			@Nullable
			@Override
			public CallAssistWebsite execute(@NonNull Realm realm)
			{
				CallAssistantWebsiteRealmObject object =
						realm.where(CallAssistantWebsiteRealmObject.class).findFirst();
				return object != null ? new CallAssistWebsite(object) : null;
			}
		});
	}
	
	public void createOrUpdateWebsite(@NonNull final CallAssistWebsite bot)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						// The website is kept as a single row, and the first stored row is always
						// the one that gets overwritten.
						CallAssistantWebsiteRealmObject object =
								realm.where(CallAssistantWebsiteRealmObject.class).findFirst();
						
						if (object == null)
						{
							object = new CallAssistantWebsiteRealmObject();
						}
						
						bot.setupRealmObject(object, realm);
						
						realm.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	@NonNull
	public CallAssistPhoneCache loadAssistantPhoneCache()
	{
		return runExecutor(new RealmUtils.RealmExecutor<CallAssistPhoneCache>()
		{
			@Nullable
			@Override
			public CallAssistPhoneCache execute(@NonNull Realm realm)
			{
				CallAssistantPhoneCacheRealmObject object =
						realm.where(CallAssistantPhoneCacheRealmObject.class)
						     .equalTo("identifier",
						              CallAssistantPhoneCacheRealmObject.UniqueId).findFirst();
				// The cache is lazily created under its fixed id. Callers always get an object
				// even on first use, which is why this method is non-null.
				if (object == null)
				{
					object = new CallAssistantPhoneCacheRealmObject();
					object.setIdentifier(CallAssistantPhoneCacheRealmObject.UniqueId);
					
					final CallAssistantPhoneCacheRealmObject newRealmObject = object;
					realm.executeTransaction(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							realm.copyToRealmOrUpdate(newRealmObject);
						}
					});
					
				}
				// The cache is built from the unmanaged object, not from the copy stored in the
				// database.
				return new CallAssistPhoneCache(object);
			}
		});
	}
	
	@Nullable
	public void createOrUpdateAssistantPhoneCache(@NonNull final CallAssistPhoneCache bot)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantPhoneCacheRealmObject object =
								realm.where(CallAssistantPhoneCacheRealmObject.class)
								     .equalTo("identifier",
								              CallAssistantPhoneCacheRealmObject.UniqueId)
								     .findFirst();
						if (object == null)
						{
							object = new CallAssistantPhoneCacheRealmObject();
							object.setIdentifier(CallAssistantPhoneCacheRealmObject.UniqueId);
						}
						
						bot.setupRealmObject(object, realm);
						
						realm.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	@Nullable
	public void clearPhoneCache()
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				// The clear happens inside an explicit transaction because Realm rejects writes
				// made outside one.
				realm.beginTransaction();
				realm.clear(CallAssistantPhoneCacheRealmObject.class);
				realm.commitTransaction();
				return null;
			}
		});
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Nullable
	public List<CallAssistInteraction> loadAssistInteractions(final boolean onlyUnread)
	{
		return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistInteraction>>()
		{
			@Nullable
			@Override
			public List<CallAssistInteraction> execute(@NonNull Realm realm)
			{
				RealmQuery<CallAssistantInteractionRealmObject> query =
						realm.where(CallAssistantInteractionRealmObject.class);
				if (onlyUnread)
				{
					query.equalTo("isRead", false);
				}
				final RealmResults<CallAssistantInteractionRealmObject> realmObjects =
						query.findAllSorted("sentTimestamp",
						                    Sort.DESCENDING);
				// At most 500 of the newest interactions are returned. An empty table gives an
				// empty list, not null.
				final List<CallAssistantInteractionRealmObject> copy =
						realmObjects.subList(0, Math.min(realmObjects.size(), 500));
				final List<CallAssistInteraction> dtos = new ArrayList<>();
				for (CallAssistantInteractionRealmObject object : copy)
				{
					dtos.add(new CallAssistInteraction(object));
				}
				return dtos;
			}
		});
	}
	
	@Nullable
	public CallAssistInteraction loadAnyAssistantInteraction(
			@NonNull final String phoneNumber,
			@NonNull final CallAssist.Type type)
	{
		return runExecutor(new RealmUtils.RealmExecutor<CallAssistInteraction>()
		{
			@Nullable
			@Override
			public CallAssistInteraction execute(@NonNull Realm realm)
			{
				final RealmQuery<CallAssistantInteractionRealmObject> query =
						realm.where(CallAssistantInteractionRealmObject.class)
						     .equalTo("senderPhoneNumber", phoneNumber)
						     .equalTo("type", type.toString());
				// Sorting by notificationId descending makes this return the interaction with the
				// highest notification id.
				final RealmResults<CallAssistantInteractionRealmObject> results =
						query.findAllSorted("notificationId",
						                    Sort.DESCENDING);
				return results.isEmpty() ? null : new CallAssistInteraction(results.first());
			}
		});
	}
	
	@Nullable
	public List<CallAssistInteractionsPerUser> loadAssistPerUserInteractions(
			@Nullable final String phoneNumber, final int loadMoreLimit,
			@NonNull final Map<CallAssistInteractionsFilter.Type, Boolean> filters)
	{
		return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistInteractionsPerUser>>()
		{
			@Nullable
			@Override
			public List<CallAssistInteractionsPerUser> execute(@NonNull Realm realm)
			{
				RealmQuery<CallAssistantInteractionRealmObject> query =
						realm.where(CallAssistantInteractionRealmObject.class);
				boolean isPhoneNumber = !Strings.isNullOrEmpty(phoneNumber);
				if (isPhoneNumber)
				{
					query.equalTo("senderPhoneNumber",
					              phoneNumber);
				}
				final RealmResults<CallAssistantInteractionRealmObject> realmObjects =
						query.findAllSorted("sentTimestamp",
						                    Sort.DESCENDING);
				// Only the newest 1000 rows are grouped, so older interactions are absent even if
				// a user's list is short.
				final List<CallAssistantInteractionRealmObject> copy =
						realmObjects.subList(0,
						                     Math.min(realmObjects.size(), 1000));
				final List<CallAssistInteractionsPerUser> interactionsPerUser = new ArrayList<>();
				final Map<String, CallAssistInteractionsPerUser> interactionsPerUserMap =
						new HashMap<>();
				for (CallAssistantInteractionRealmObject object : copy)
				{
					boolean createMode = true;
					CallAssistInteractionsPerUser perUser = null;
					List<CallAssistInteraction> dtos = null;
					// Results are newest first, so the first row seen for a number creates its
					// group and later rows are appended in descending time order.
					if (!interactionsPerUserMap.containsKey(object.getSenderPhoneNumber()))
					{
						dtos = new ArrayList<>();
						perUser = new CallAssistInteractionsPerUser();
						perUser.setTopInteraction(new CallAssistInteraction(object));
						perUser.setInteractions(dtos);
					}
					else
					{
						createMode = false;
						perUser = interactionsPerUserMap.get(object.getSenderPhoneNumber());
						dtos = perUser.getInteractions();
					}
					CallAssistInteraction dto = new CallAssistInteraction(object);
					// A filter type mapped to false hides the interactions of that type.
					boolean filtering = false;
					// Filters are checked until the first match. Entries mapped to true, or types
					// with no case here, never hide anything.
					for (Map.Entry<CallAssistInteractionsFilter.Type, Boolean> fe : filters.entrySet())
					{
						if (filtering)
							break;
						if (!fe.getValue())
						{
							switch (fe.getKey())
							{
								case LANDLINE:
									if (dto.getType() == CallAssistInteraction.Type.LANDLINE)
									{
										filtering = true;
									}
									break;
								case INTERNATIONAL:
									if (dto.getType() == CallAssistInteraction.Type.INTERNATIONAL)
									{
										filtering = true;
									}
									break;
								// AUTOREPLY and AUTOREPLY_GREETING match different bot types of
								// the same interaction type, so each kind of auto reply can be
								// hidden on its own.
								case AUTOREPLY:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS
										    || dto.getBotType() == CallAssistBot.Type.SMS_NONCONTACTS)
										{
											filtering = true;
										}
									}
									break;
								case AUTOREPLY_GREETING:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS_INCOMING
										    || dto.getBotType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS)
										{
											filtering = true;
										}
									}
									break;
								case AUTOREPLY_OFFHOURS:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS_OFF_HOURS)
										{
											filtering = true;
										}
									}
									break;
								case AUTOREPLY_VACATION:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS_VACATION)
										{
											filtering = true;
										}
									}
									break;
								case REPEAT_CALL_CONTACTS:
									if (dto.getType() == CallAssistInteraction.Type.REPEAT_CALL)
									{
										if (dto.isSenderIsContact())
										{
											filtering = true;
										}
									}
									break;
								case REPEAT_CALL_NONCONTACTS:
									if (dto.getType() == CallAssistInteraction.Type.REPEAT_CALL)
									{
										if (!dto.isSenderIsContact())
										{
											filtering = true;
										}
									}
									break;
								case BLACKLISTED:
									if (dto.getType() == CallAssistInteraction.Type.BLACKLISTED)
									{
										filtering = true;
									}
									break;
								default:
									break;
							}
						}
					}
					// A user enters the result and the map only when at least one of their
					// interactions passes the filters. If the first row is filtered out, a later
					// row creates the group again.
					if (!filtering)
					{
						dtos.add(dto);
						// The top interaction is always the newest interaction that passed the
						// filters, replacing the placeholder set at creation.
						perUser.setTopInteraction(dtos.get(0));
						if (createMode)
						{
							interactionsPerUser.add(perUser);
							interactionsPerUserMap.put(object.getSenderPhoneNumber(), perUser);
						}
					}
				}
				
				// A single-user query skips the unread counts and the trimming and returns every
				// unfiltered interaction up to the 1000-row cap.
				if (isPhoneNumber)
				{
					return interactionsPerUser;
				}
				
				// Unread counts are taken from the untrimmed lists, so the count can exceed the
				// number of interactions returned.
				for (CallAssistInteractionsPerUser perUser : interactionsPerUser)
				{
					int unreadCount = 0;
					for (CallAssistInteraction interaction : perUser.getInteractions())
					{
						if (!interaction.isRead())
						{
							unreadCount++;
						}
					}
					perUser.setUnreadCount(unreadCount);
				}
				// Trim each user's list once read interactions reach the load-more limit.
				for (CallAssistInteractionsPerUser perUser : interactionsPerUser)
				{
					final Iterator<CallAssistInteraction> iterator =
							perUser.getInteractions().iterator();
					boolean readConditionFound = false;
					int counter = 0;
					while (iterator.hasNext())
					{
						final CallAssistInteraction interaction = iterator.next();
						if (interaction.isRead())
						{
							readConditionFound = true;
							
							// Reached when read interactions exist past the limit: the list is cut
							// before the current read item and more remain. Example: with
							// loadMoreLimit 3 and unread items at 0 to 3, a read item at index 4
							// keeps items 0 to 3.
							if (counter > loadMoreLimit - 1)
							{
								perUser.setInteractions(perUser.getInteractions()
								                               .subList(0, counter));
								perUser.setHasMore(true);
								break;
							}
							else if (counter == loadMoreLimit - 1)
							{
								perUser.setHasMore(perUser.getInteractions().size() > loadMoreLimit);
								perUser.setInteractions(perUser.getInteractions()
								                               .subList(0, ++counter));
								break;
							}
							else
							{
								perUser.setHasMore(perUser.getInteractions().size() > loadMoreLimit);
							}
						}
						counter++;
					}
					// Lists with no read interactions are never trimmed, however long they are;
					// only hasMore is set.
					if (!readConditionFound)
					{
						perUser.setHasMore(perUser.getInteractions().size() > loadMoreLimit);
					}
				}
				return interactionsPerUser;
			}
		});
	}
	
	@Nullable
	public void createOrUpdateAssistInteraction(@NonNull final CallAssistInteraction interaction)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				// This write is asynchronous. Use createOrUpdateAssistInteractionSync when the row
				// must exist before the next read.
				realm.executeTransactionAsync(new Realm.Transaction()
				                              {
					                              @Override
					                              public void execute(Realm realm)
					                              {
						                              CallAssistantInteractionRealmObject object = null;
						                              if (interaction.getIdentifier() != null)
						                              {
							                              object = realm.where(CallAssistantInteractionRealmObject.class)
							                                            .equalTo(
									                                            "identifier",
									                                            interaction.getIdentifier())
							                                            .findFirst();
						                              }
						
						                              if (object == null)
						                              {
							                              object = new CallAssistantInteractionRealmObject();
							                              // A new identifier is made only when the interaction
							                              // has none, so an interaction without an identifier
							                              // always becomes a new row.
							                              object.setIdentifier(
									                              interaction.getIdentifier() != null
									                              ? interaction.getIdentifier()
									                              : CallAssistInteraction.createIdentifier(
											                              interaction.getAppType(),
											                              interaction.getSenderPhoneNumber(),
											                              true));
						                              }
						
						                              interaction.setupRealmObject(object, realm);
						
						                              realm.copyToRealmOrUpdate(object);
					                              }
				                              });
				return null;
			}
		});
	}
	
	@Nullable
	public void createOrUpdateAssistInteractionSync(@NonNull final CallAssistInteraction interaction)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantInteractionRealmObject object = null;
						if (interaction.getIdentifier() != null)
						{
							object = realm.where(CallAssistantInteractionRealmObject.class)
							              .equalTo("identifier",
							                       interaction.getIdentifier()).findFirst();
						}
						
						if (object == null)
						{
							object = new CallAssistantInteractionRealmObject();
							object.setIdentifier(interaction.getIdentifier() != null ? interaction.getIdentifier() :
							                     CallAssistInteraction.createIdentifier(interaction.getAppType(),
							                                                            interaction.getSenderPhoneNumber(),
							                                                            true));
						}
						
						interaction.setupRealmObject(object, realm);
						
						realm.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	public void removeAssistInteraction(@NonNull final CallAssistInteraction interaction)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantInteractionRealmObject object = null;
						if (interaction.getIdentifier() != null)
						{
							object = realm.where(CallAssistantInteractionRealmObject.class)
							              .equalTo("identifier",
							                       interaction.getIdentifier()).findFirst();
						}
						
						if (object != null)
						{
							object.removeFromRealm();
						}
					}
				});
				return null;
			}
		});
	}
	
	public void removeAssistInteractionAllForUser(@NonNull final CallAssistInteraction interaction)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull final Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm r)
					{
						// The query uses the outer Realm instance rather than the transaction's.
						// Every interaction from the same sender number is deleted, whatever its
						// type.
						RealmResults<CallAssistantInteractionRealmObject> objects =
								realm.where(CallAssistantInteractionRealmObject.class)
								     .equalTo("senderPhoneNumber",
								              interaction.getSenderPhoneNumber())
								     .findAll();
						
						if (!objects.isEmpty())
						{
							objects.clear();
						}
					}
				});
				return null;
			}
		});
	}
	
	public int loadAssistInteractionsMaxNotificationId()
	{
		return runExecutor(new RealmUtils.RealmExecutor<Integer>()
		{
			@Nullable
			@Override
			public Integer execute(@NonNull Realm realm)
			{
				final RealmResults<CallAssistantInteractionRealmObject> results =
						realm.where(CallAssistantInteractionRealmObject.class)
						     .findAllSorted("notificationId",
						                    Sort.DESCENDING);
				// Returns -1 when no interactions are stored, so callers adding 1 start numbering
				// at 0.
				return results == null || results.isEmpty() ? -1
				                                            : results.get(0).getNotificationId();
			}
		});
	}
	
	@Nullable
	public void markReadAssistInteraction(@NonNull final String phoneNumber,
	                                      @Nullable final CallAssist.Type type)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				// The update runs asynchronously, so read flags may not be visible to a query made
				// right after this returns.
				realm.executeTransactionAsync(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						RealmResults<CallAssistantInteractionRealmObject> realmObjects = null;
						if (type == null)
						{
							realmObjects =
									realm.where(CallAssistantInteractionRealmObject.class)
									     .equalTo("senderPhoneNumber",
									              phoneNumber)
									     .findAllSorted("sentTimestamp",
									                    Sort.DESCENDING);
						}
						else
						{
							realmObjects =
									realm.where(CallAssistantInteractionRealmObject.class)
									     .equalTo("senderPhoneNumber",
									              phoneNumber)
									     .equalTo("type",
									              type.toString())
									     .findAllSorted("sentTimestamp",
									                    Sort.DESCENDING);
						}
						
						// The size - 1 bound leaves the last row in the sorted results, which is
						// the oldest, unread. At most 500 rows are marked. A single match marks
						// nothing.
						for (int i = 0; i < realmObjects.size() - 1 && i < 500; i++)
						{
							realmObjects.get(i).setRead(true);
						}
					}
				});
				return null;
			}
		});
	}
	
	@Nullable
	public void markReadAllAssistInteractions()
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						final RealmResults<CallAssistantInteractionRealmObject> realmObjects =
								realm.where(CallAssistantInteractionRealmObject.class)
								     .equalTo("isRead",
								              false)
								     .findAll();
						// Marking rows read changes the isRead query result, so the loop walks
						// from the end to keep the remaining indices stable.
						for (int i = realmObjects.size() - 1; i >= 0; i--)
						{
							realmObjects.get(i).setRead(true);
						}
					}
				});
				return null;
			}
		});
	}
	
	public void clearAllAssistInteractions()
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.beginTransaction();
				realm.clear(CallAssistantInteractionRealmObject.class);
				realm.commitTransaction();
				return null;
			}
		});
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Nullable
	public List<CallAssistMissedCallStat> loadAssistMissedCallStats()
	{
		return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMissedCallStat>>()
		{
			@Nullable
			@Override
			public List<CallAssistMissedCallStat> execute(@NonNull Realm realm)
			{
				RealmResults<CallAssistantMissedCallStatRealmObject> realmObjects =
						realm.where(CallAssistantMissedCallStatRealmObject.class)
						     .findAllSorted("date",
						                    Sort.DESCENDING);
				final List<CallAssistMissedCallStat> dtos = new ArrayList<>();
				for (CallAssistantMissedCallStatRealmObject object : realmObjects)
				{
					dtos.add(new CallAssistMissedCallStat(object));
				}
				return dtos;
			}
		});
	}
	
	public void createOrUpdateMissedCallStat(@NonNull final CallAssistMissedCallStat stat)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransactionAsync(new Realm.Transaction()
				                              {
					                              @Override
					                              public void execute(Realm realm)
					                              {
						                              // A new row is always inserted and nothing is looked
						                              // up first, so saving the same stat twice stores two
						                              // rows.
						                              final CallAssistantMissedCallStatRealmObject object = new CallAssistantMissedCallStatRealmObject();
						                              stat.setupRealmObject(object, realm);
						                              realm.copyToRealm(object);
					                              }
				                              });
				return null;
			}
		});
	}
	
	public void clearAllMissedCallStats()
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.beginTransaction();
				realm.clear(CallAssistantMissedCallStatRealmObject.class);
				realm.commitTransaction();
				return null;
			}
		});
	}
}
