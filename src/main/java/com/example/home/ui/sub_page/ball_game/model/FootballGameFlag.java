package com.example.home.ui.sub_page.ball_game.model;

/**
 * Three separate code groups share this one interface: match status, foul or event type, and live
 * match action. Their values overlap. For example, 0 is both GameException and EventUnknown, and 1
 * is GameNotStart, EventBreakRules and TechGoal. A number has meaning only within its own group.
 */
public interface FootballGameFlag {
//    比赛状态标识

    int GameException = 0; //比赛状态异常
    int GameNotStart = 1; //赛程未开始
    int GamePartOne = 2; //上半场
    int GamePartMiddle = 3; //半场
    int GamePartFinal = 4; //下半场
    int GamePartExtra = 5; //加时赛
    int GamePartExtra1 = 6; //点球决胜
    int GamePenaltyKick = 7; //点球大战
    int GameOver = 8; //比赛结束
    int GameDelay = 9; //比赛推迟
    int GameInterfere = 10; //比赛腰斩
    int GameInterrupt = 11; //比赛中断
    int GameCancel = 12; //比赛取消
    int GameAwait = 13; //比赛待定

//    事件标识

    int EventUnknown = 0; //未知
    int EventBreakRules = 1; //违规
    int EventPersonalBreak = 2; //个人犯规
    int EventInjury = 3; //受伤
    int EventTechBreak = 4; //技术犯规
    int EventAttackBreak = 5; //攻击犯规
    int EventBallGoneBreak = 6; //带球冲撞
    int EventAgainBreak = 7; //报复犯规
    int EventAgainOffend = 8; //报复行为
    int EventViolence = 9; //暴力/恶意铲人
    int EventDangerousAction = 10; //危险动作/险些破坏
    int EventHandballBreak = 11; //手球犯规
    int EventSeriousBreak = 12; //严重犯规
    int EventDeliberatelyBreak = 13; //故意犯规
    int EventResist = 14; //抗议
    int EventHangUp = 15; //吊high
    int EventWatchBack = 16; //回望
    int EventPenaltyCancel = 17; //取消点球
    int EventArgument = 18; //争吵/争辩
    int EventQuestionPenalty = 19; //质疑点球
    int EventVerbalAttack = 20; //言语攻击
    int EventOverCelebrate = 21; //过度庆祝
    int EventNeverBack = 22; //一去不回
    int EventFight = 23; //打架/追打/放倒
    int EventAssistancePunish = 24; //助跑惩罚
    int EventTiBuShi = 25; //铁布衫
    int EventOfterGameActor = 26; //赛后堵截
    int EventOthers = 27; //其他
    int EventDisallowEnter = 28; //不允许进入场地
    int EventEnter = 29; //进入球场
    int EventExit = 30; //退出球场
    int EventNonSportsMoralBehavior = 31; //非体育道德行为
    int EventNonPurposeBreak = 32; //无意违规
    int EventFakeFall = 33; //假摔
    int EventInterruptCheck = 34; //中断检查
    int EventEnterRefereeArea = 35; //进入裁判区
    int EventSpitting = 36; //吐口水
    int EventVirus = 37; //病毒


    //    比赛动态标识

    int TechGoal = 1; //进球
    int TechCornerKick = 2; //角球
    int TechYellowCard = 3; //黄牌
    int TechRedCard = 4; //红牌
    int TechOutRange = 5; //得分后出界
    int TechFreeKick = 6; //任意球
    int TechGoalBall = 7; //进球未得分
    int TechPenaltyKick = 8; //点球大战
    int TechExChang = 9; //球员交换
    int TechGameStart = 10; //比赛开始
    int TechGamePartMiddle = 11; //半场时间
    int TechGameOver = 12; //比赛结束
    int TechGameHalf = 13; //加时赛下半场开始
    /**
     * Action codes skip 14 and 20; no constant exists for either.
     */
    int TechYellowToRed = 15; //黄牌转红牌
    int TechPenaltyMissed = 16; //错失点球
    int TechOwnGoal = 17; //乌龙球
    int TechAssistance = 18; //助攻
    int TechInjury = 19; //受伤
    int TechShootRight = 21; //射正
    int TechShootingDeviation = 22; //射偏
    int TechAttack = 23; //攻击
    int TechDangerousAttack = 24; //危险进攻
    int TechBallPossession = 25; //持球率
    int TechExtraOver = 26; //加时赛结束
    int TechPenaltyOver = 27; //点球大战结束
    int TechVAR = 28; //VAR
    /**
     * These V2 codes sit beside TechPenaltyKick and TechPenaltyMissed and do not replace them.
     */
    int TechPenaltyKickV2 = 29; //点球得分
    int TechPenaltyMissedV2 = 30; //点球错失
}
