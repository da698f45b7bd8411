/*
 * Keeps per-player interface state in static maps keyed by player UUID, held only in memory. It
 * covers the active draft order id with its amount, price and item, two search strings, one
 * pending sign prompt, and the chosen sort and filter modes. Getters fall back when nothing is
 * stored: amount and price 0, sort AZ, filter ALL, and empty Optionals elsewhere. The nested enums
 * cycle in declaration order and supply display labels.
 */
package com.example.donutorders.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class SessionState {
    private SessionState() {}
    private static final Map<UUID, UUID> ACTIVE_DRAFT_ORDER = new HashMap<>();
    private static final Map<UUID, String> ACTIVE_SEARCH = new HashMap<>();
    private static final Map<UUID, String> MARKET_SEARCH = new HashMap<>();
    private static final Map<UUID, PendingPrompt> PENDING_PROMPTS = new HashMap<>();
    private static final Map<UUID, Integer> DRAFT_AMOUNT = new HashMap<>();
    private static final Map<UUID, Integer> DRAFT_PRICE = new HashMap<>();
    private static final Map<UUID, class_1792> DRAFT_ITEM = new HashMap<>();
    private static final Map<UUID, SortMode> SORTS = new HashMap<>();
    private static final Map<UUID, FilterMode> FILTERS = new HashMap<>();
    public static void setDraftOrder(UUID p, UUID o){ACTIVE_DRAFT_ORDER.put(p,o);} 
    public static Optional<UUID> getDraftOrder(UUID p){return Optional.ofNullable(ACTIVE_DRAFT_ORDER.get(p));} 
    /**
     * Drops the draft id and all three draft fields, but leaves searches, prompts, sort and filter
     * untouched.
     */
    public static void clearDraft(UUID p){ACTIVE_DRAFT_ORDER.remove(p); DRAFT_AMOUNT.remove(p); DRAFT_PRICE.remove(p); DRAFT_ITEM.remove(p);} 
    /**
     * Unlike clearDraft, this keeps the draft order id and stores explicit zeros.
     */
    public static void resetDraft(UUID p){DRAFT_AMOUNT.put(p,0); DRAFT_PRICE.put(p,0); DRAFT_ITEM.remove(p);} 
    public static Optional<String> getSearch(UUID p){return Optional.ofNullable(ACTIVE_SEARCH.get(p));} 
    /**
     * Null or blank input clears the search, so a stored search is never blank; "  oak " is stored
     * as "oak".
     */
    public static void setSearch(UUID p,String s){if(s==null||s.isBlank())ACTIVE_SEARCH.remove(p);else ACTIVE_SEARCH.put(p,s.trim());} 
    public static Optional<String> getMarketSearch(UUID p){return Optional.ofNullable(MARKET_SEARCH.get(p));} 
    public static void setMarketSearch(UUID p,String s){if(s==null||s.isBlank())MARKET_SEARCH.remove(p);else MARKET_SEARCH.put(p,s.trim());} 
    /**
     * A player holds at most one prompt, and starting another replaces it; the position stored is
     * pos.method_10062() rather than pos itself.
     */
    public static void beginPrompt(UUID p,UUID o,PromptType t,class_2338 pos, class_2680 r){PENDING_PROMPTS.put(p,new PendingPrompt(o,t,pos.method_10062(),r));} 
    public static Optional<PendingPrompt> getPendingPrompt(UUID p){return Optional.ofNullable(PENDING_PROMPTS.get(p));} 
    /**
     * Removes and returns the prompt in one step, so a caller can take it and clear it together.
     */
    public static Optional<PendingPrompt> clearPendingPrompt(UUID p){return Optional.ofNullable(PENDING_PROMPTS.remove(p));} 
    public static void setDraftAmount(UUID p,int a){DRAFT_AMOUNT.put(p,a);} 
    public static int getDraftAmount(UUID p){return DRAFT_AMOUNT.getOrDefault(p,0);} 
    public static void setDraftPrice(UUID p,int a){DRAFT_PRICE.put(p,a);} 
    public static int getDraftPrice(UUID p){return DRAFT_PRICE.getOrDefault(p,0);} 
    public static void setDraftItem(UUID p, class_1792 i){if(i==null)DRAFT_ITEM.remove(p);else DRAFT_ITEM.put(p,i);} 
    public static Optional<class_1792> getDraftItem(UUID p){return Optional.ofNullable(DRAFT_ITEM.get(p));} 
    public static SortMode getSort(UUID p){return SORTS.getOrDefault(p,SortMode.AZ);} 
    public static SortMode cycleSort(UUID p){SortMode s=getSort(p).next();SORTS.put(p,s);return s;} 
    public static FilterMode getFilter(UUID p){return FILTERS.getOrDefault(p,FilterMode.ALL);} 
    public static FilterMode cycleFilter(UUID p){FilterMode f=getFilter(p).next();FILTERS.put(p,f);return f;} 
    
    public enum PromptType{MARKET_SEARCH,SEARCH,AMOUNT,PRICE}
    /**
     * next wraps with modulo, so LOWEST_PRICE cycles back to AZ.
     */
    public enum SortMode{AZ,ZA,HIGHEST_PRICE,LOWEST_PRICE;public SortMode next(){return values()[(ordinal()+1)%values().length];}public String label(){return switch(this){case AZ->"A-Z";case ZA->"Z-A";case HIGHEST_PRICE->"Highest Price";case LOWEST_PRICE->"Lowest Price";};}}
    /**
     * The label capitalises the first letter, lower-cases the rest and turns underscores into
     * spaces, so INGREDIENTS gives Ingredients.
     */
    public enum FilterMode{ALL,BLOCKS,TOOLS,FOOD,COMBAT,POTIONS,BOOKS,INGREDIENTS,UTILITIES;public FilterMode next(){return values()[(ordinal()+1)%values().length];}public String label(){return name().substring(0,1)+name().substring(1).toLowerCase().replace('_',' ');}}
    public record PendingPrompt(UUID orderId, PromptType type, class_2338 signPos, class_2680 replacedState) {}
}
